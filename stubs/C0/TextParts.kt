// Stand in for R8 names of androidx.compose.ui.text: t_2 the SpanStyle constructor and o_2 the ParagraphStyle
// constructor in its JVM form (boxed and packed arguments), u_2 the text defaults (a font size, b letter
// spacing, c background, d colour), p_2.a the unspecified line height.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Builds Compose SpanStyle and ParagraphStyle values from packed Long and Int arguments, and
 * converts line-break and hyphens settings to and from small integer codes. t_2 uses the brush
 * constructor, passing the foreground's alpha, when the foreground has a brush, and the colour
 * constructor otherwise. Codes outside the listed ones map to the unspecified setting, and
 * unspecified settings map back to 0 for line breaks and Int.MIN_VALUE for hyphens.
 */
internal fun t_2(
    foreground: TextForegroundStyle, fontSize: Long, fontWeight: FontWeight, fontStyle: H0.w, synthesis: H0.x_2,
    fontFamily: FontFamily, featureSettings: String, letterSpacing: Long, baselineShift: N0.a_2,
    geometricTransform: TextGeometricTransform, localeList: LocaleList, background: Long, decoration: TextDecoration,
    shadow: Shadow, platformStyle: PlatformSpanStyle?, drawStyle: DrawStyle,
): SpanStyle {
    val brush = foreground.brush
    val fontSizeUnit = TextUnit(fontSize)
    val spacing = TextUnit(letterSpacing)
    val shift = BaselineShift(baselineShift.a)
    return if (brush != null) {
        SpanStyle(
            brush, foreground.alpha, fontSizeUnit, fontWeight, FontStyle(fontStyle.a), FontSynthesis(synthesis.a), fontFamily,
            featureSettings, spacing, shift, geometricTransform, localeList, Color(background.toULong()), decoration, shadow,
            platformStyle, drawStyle,
        )
    } else {
        SpanStyle(
            foreground.color, fontSizeUnit, fontWeight, FontStyle(fontStyle.a), FontSynthesis(synthesis.a), fontFamily,
            featureSettings, spacing, shift, geometricTransform, localeList, Color(background.toULong()), decoration, shadow,
            platformStyle, drawStyle,
        )
    }
}

fun o_2(
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent, platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion,
): ParagraphStyle = ParagraphStyle(
    TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle, lineHeightStyle,
    lineBreakOf(lineBreak), hyphensOf(hyphens), textMotion,
)

/** LineBreak by the code N0.e_2 and UiHelpers' shims use: 0 unset, 1 Simple, 2 Heading, 3 Paragraph. */
internal fun lineBreakOf(code: Int): LineBreak = when (code) {
    1 -> LineBreak.Simple
    2 -> LineBreak.Heading
    3 -> LineBreak.Paragraph
    else -> LineBreak.Unspecified
}

internal fun lineBreakCode(lineBreak: LineBreak): Int = when (lineBreak) {
    LineBreak.Simple -> 1
    LineBreak.Heading -> 2
    LineBreak.Paragraph -> 3
    else -> 0
}

/** Hyphens by value: 1 None, 2 Auto, else unset. */
internal fun hyphensOf(value: Int): Hyphens = when (value) {
    1 -> Hyphens.None
    2 -> Hyphens.Auto
    else -> Hyphens.Unspecified
}

internal fun hyphensCode(hyphens: Hyphens): Int = when (hyphens) {
    Hyphens.None -> 1
    Hyphens.Auto -> 2
    else -> Int.MIN_VALUE
}

object u_2 {
    @JvmField val a: Long = 14.sp.packedValue
    @JvmField val b: Long = 0.sp.packedValue
    @JvmField val c: Long = Color.Transparent.value.toLong()
    @JvmField val d: Long = Color.Black.value.toLong()
}

object p_2 {
    @JvmField val a: Long = TextUnit.Unspecified.packedValue
}

typealias t_2 = androidx.compose.ui.text.SpanStyle
