// Stands in for the constructor of androidx.compose.foundation.layout.PaddingValuesImpl (sizes as Float dp).
package y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

fun T_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
