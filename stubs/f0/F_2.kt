// Stands in for R8's merged holder of androidx.compose.ui.graphics ColorKt and RectangleShapeKt in compiled
// form (colors packed as Long): c(argb) and b(argb) are Color(...), z is toArgb, a is RectangleShape.
package f0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb

object F_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
