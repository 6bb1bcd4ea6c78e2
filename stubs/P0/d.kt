// Stands in for androidx.compose.ui.unit.DensityWithConverter (internal): a density whose sp/dp conversion
// goes through a font-scale converter.
package P0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

class d(override val density: Float, override val fontScale: Float, private val converter: FontScaleConverter) : Density {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp
    override fun TextUnit.toDp(): Dp = Dp(converter.convertSpToDp(value))
}
