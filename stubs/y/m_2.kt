// Stands in for the R8-renamed androidx.compose.foundation.layout.Arrangement: a is Start, c is Top,
// g(dp) is spacedBy with the space as Float dp.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object m_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())
}
