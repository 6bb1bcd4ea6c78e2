package themetypography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The server theme's typography (kept by app.theme.ThemeStore under "typography"): the font family
 * the app's text styles are set in.
 */
data class ThemeTypography(val fontFamily: FontFamily = FontFamily.Default) {
    val caption: TextStyle get() = TextStyle(fontFamily = fontFamily, fontSize = 12.sp, lineHeight = 16.sp)
    val description: TextStyle get() = TextStyle(fontFamily = fontFamily, fontSize = 12.sp, lineHeight = 16.sp)
    val link: TextStyle get() = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, textDecoration = TextDecoration.Underline)
}
