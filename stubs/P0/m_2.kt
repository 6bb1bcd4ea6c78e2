// Stands in for androidx.compose.ui.unit.fontscaling.LinearFontScaleConverter (internal): sp = dp / fontScale.
package P0

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

class m_2(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale
    override fun convertDpToSp(dp: Float): Float = if (fontScale == 0f) 0f else dp / fontScale
}
