// Stands in for the constructor of androidx.compose.foundation.shape.DpCornerSize (size as Float dp).
package E

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

fun b_2(size: Float): CornerSize = CornerSize(Dp(size))
