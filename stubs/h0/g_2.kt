// Stands in for the R8-renamed androidx.compose.ui.graphics.drawscope.Fill: a is the instance.
package h0

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object g_2 {
    @JvmField
    val a: DrawStyle = Fill
}
