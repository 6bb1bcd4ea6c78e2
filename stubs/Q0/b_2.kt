// Stands in for the R8 name of androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory: a = forScale.
package Q0

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object b_2 {
    @JvmStatic fun a(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
