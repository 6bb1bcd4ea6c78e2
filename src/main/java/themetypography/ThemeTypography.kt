package themetypography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * The server theme's typography (kept by app.theme.ThemeStore under "typography"): the font family
 * the app's text styles are set in.
 */
data class ThemeTypography(val fontFamily: FontFamily = FontFamily.Default) {
    /** Secondary text under a label (e.g. a choice's description). */
    val description: TextStyle get() = TextStyle(fontFamily = fontFamily, fontSize = 12.sp, lineHeight = 16.sp)
}
