// Stands in for the R8-renamed androidx.compose.material3.TextKt: b is Text(String, ...) called in compiled
// form (colors and text units packed as Long, TextOverflow unboxed, explicit composer, $default mask).
package L

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.runComposable

/**
 * Forwards material3 Text calls to the library function, either from source-style arguments or
 * from the JVM form, whose $default mask is decoded bit by bit.
 */
object D3_2 {
    /** The same Text called from composable source (named arguments, the rest at their defaults). */
    @Composable
    fun b(
        text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
    ) = Text(text, modifier, color = color, textAlign = textAlign, style = style)

    /**
     * changed and changed1 are ignored here, unlike the compiled library Text, which reads them to
     * decide whether it can skip recomposition.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        Text(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle.takeIf { given(4) }, fontWeight.takeIf { given(5) }, fontFamily.takeIf { given(6) },
            if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration.takeIf { given(8) }, textAlign.takeIf { given(9) },
            if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            onTextLayout.takeIf { given(15) },
            if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }
}
