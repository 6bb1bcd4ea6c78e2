// Stands in for R8's merged holder of foundation-layout functions (padding, PaddingValues, aspectRatio)
// in their compiled shapes: sizes as Float dp and $default masks (bit set = argument left at its default).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Builds Compose padding, PaddingValues and aspect-ratio modifiers from Float dp; where a mask bit
 * is set, dp gives 0 dp, the Compose default, in place of the passed size.
 */
object a_2 {
    private fun dp(value: Float, mask: Int, bit: Int) = Dp(if (mask and bit != 0) 0f else value)

    @JvmStatic
    fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = dp(horizontal, mask, 1), vertical = dp(vertical, mask, 2))

    @JvmStatic
    fun b(start: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start = dp(start, mask, 1), bottom = Dp(bottom))

    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = dp(horizontal, mask, 1), vertical = dp(vertical, mask, 2))

    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
}
