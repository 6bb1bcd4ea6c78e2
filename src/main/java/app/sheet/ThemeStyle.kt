package app.sheet

import androidx.compose.runtime.Composable
import app.theme.LocalThemeTypography
import themetypography.ThemeTypography

/** Which typography the app theme sets text in; Figma is the design's. */
enum class ThemeStyle(val typography: ThemeTypography) { Figma(ThemeTypography()) }

/** The typography of the enclosing app.theme.AppTheme. */
@Composable
fun themeTypography(): ThemeTypography = LocalThemeTypography.current
