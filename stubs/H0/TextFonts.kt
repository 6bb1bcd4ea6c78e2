// Stand in for R8 names of androidx.compose.ui.text.font: G_2 ResourceFont (and its constructor in its JVM form,
// style and loading strategy as ints), z_2 FontVariation.Settings(), p_2 FontFamily (p_2.a = Default, in
// app/ui/progress/UiHelpersShims.kt), x_2 FontSynthesis boxed.
package H0

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont

typealias G_2 = ResourceFont

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun G_2(resId: Int, weight: FontWeight, style: Int, settings: FontVariation.Settings, loadingStrategy: Int): ResourceFont {
    val strategy = when (loadingStrategy) {
        1 -> FontLoadingStrategy.OptionalLocal
        2 -> FontLoadingStrategy.Async
        else -> FontLoadingStrategy.Blocking
    }
    return Font(resId, weight, FontStyle(style), strategy, settings) as ResourceFont
}

fun z_2(): FontVariation.Settings = FontVariation.Settings()

typealias p_2 = FontFamily

class x_2(@JvmField val a: Int)
