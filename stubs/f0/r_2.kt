// Stands in for the static members of androidx.compose.ui.graphics.Color (a value class) in its JVM form
// (colors packed as Long): c is equals, i toString, b copy with a new alpha, g Unspecified; h is the
// field read that R8 left to make sure the class is initialised.
package f0

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    @JvmField
    val h: Int = 0

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()
}
