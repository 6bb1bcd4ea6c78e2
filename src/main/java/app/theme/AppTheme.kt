/*
 * Puts the app's design tokens in place for Compose UI. AppTheme first provides the extended
 * colours, theme colours, typography and shapes as composition locals. It then opens a
 * MaterialTheme whose colour scheme is built from the variant's CasperColors, so content can read
 * both the app's own locals and the Material ones. Outside any AppTheme, the three locals below
 * fall back to freshly constructed defaults.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.icons.IconSet
import app.palette.Palette
import app.shape.ShapeStyle
import app.sheet.ThemeStyle
import app.theme2.CasperColors
import app.theme2.ExtendedColors
import app.theme2.ExtendedColorsLookup
import app.theme2.extendedColors
import app.theme2.ThemeVariant
import themecolors.ThemeColors
import themeshapes.ThemeShapes
import themetypography.ThemeTypography

/**
 * These are static locals, so when the provided value changes, the whole provided subtree
 * recomposes, not only the readers.
 */
val LocalThemeColors = staticCompositionLocalOf { ThemeColors() }
val LocalThemeTypography = staticCompositionLocalOf { ThemeTypography() }
val LocalThemeShapes = staticCompositionLocalOf { ThemeShapes() }

/**
 * The app's theme: Material 3 colors from the variant's CasperColors, shapes from the shape style, and
 * the theme colors / typography / shapes that themeColors() and themeTypography() read.
 */
@Composable
fun AppTheme(
    variant: ThemeVariant,
    style: ThemeStyle,
    palette: Palette,
    shape: ShapeStyle,
    iconSet: IconSet,
    content: @Composable () -> Unit,
) {
    val shapes = shape.shapes
    // The lookup's key is re-typed here so that `provides` accepts an ExtendedColors value; the
    // cast is unchecked at runtime.
    @Suppress("UNCHECKED_CAST")
    val extended = ExtendedColorsLookup.extendedColorsKey as ProvidableCompositionLocal<ExtendedColors>
    // The app locals are provided outside MaterialTheme, so the content sees both the app values
    // and the Material values.
    CompositionLocalProvider(
        extended provides variant.colors.extendedColors(),
        LocalThemeColors provides palette.colors,
        LocalThemeTypography provides style.typography,
        LocalThemeShapes provides shapes,
    ) {
        // Only small, medium and large come from the shape style; extraSmall and extraLarge keep
        // the Material defaults.
        MaterialTheme(
            colorScheme = colorScheme(variant.colors),
            shapes = Shapes(small = shapes.small, medium = shapes.medium, large = shapes.large),
            content = content,
        )
    }
}

/**
 * Keeps the Long's bits as Compose's packed colour value, so values with the top bit set stay
 * intact.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * isLight picks the baseline scheme; accent maps to tertiary.
 */
private fun colorScheme(c: CasperColors) = if (c.isLight) {
    // Colour roles that are not passed here, such as secondaryContainer or outline, keep this
    // baseline's defaults.
    lightColorScheme(
        primary = color(c.primary), onPrimary = color(c.onPrimary), primaryContainer = color(c.primaryContainer),
        onPrimaryContainer = color(c.onPrimaryContainer), secondary = color(c.secondary), onSecondary = color(c.onSecondary),
        tertiary = color(c.accent), onTertiary = color(c.onAccent), background = color(c.background),
        onBackground = color(c.onBackground), surface = color(c.surface), onSurface = color(c.onSurface),
        error = color(c.error), onError = color(c.onError),
    )
} else {
    // Takes the same arguments as the light branch, but over the dark baseline defaults.
    darkColorScheme(
        primary = color(c.primary), onPrimary = color(c.onPrimary), primaryContainer = color(c.primaryContainer),
        onPrimaryContainer = color(c.onPrimaryContainer), secondary = color(c.secondary), onSecondary = color(c.onSecondary),
        tertiary = color(c.accent), onTertiary = color(c.onAccent), background = color(c.background),
        onBackground = color(c.onBackground), surface = color(c.surface), onSurface = color(c.onSurface),
        error = color(c.error), onError = color(c.onError),
    )
}
