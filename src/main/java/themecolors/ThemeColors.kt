package themecolors

import androidx.compose.ui.graphics.Color

/**
 * The server theme's colors (kept by app.theme.ThemeStore under "colors"), each an ARGB value as the
 * JSON carries it (0xFF1C1B1F = 4280032031); androidx.compose.ui.graphics.Color(long) reads them.
 */
data class ThemeColors(
    val textPrimary: Long = 0xFF1C1B1F,
    val textSecondary: Long = 0xFF5F5F64,
    val border: Long = 0xFFDADADD,
) {
    /** The main text color. */
    val text: Color get() = Color(textPrimary)
}
