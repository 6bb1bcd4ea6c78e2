package app.theme2

import androidx.compose.runtime.Composable
import app.theme.LocalThemeColors
import themecolors.ThemeColors

/** The colors of the enclosing app.theme.AppTheme. */
@Composable
fun themeColors(): ThemeColors = LocalThemeColors.current
