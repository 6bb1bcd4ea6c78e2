/*
 * Composes AppTheme in a test host and captures, from inside its content, the Material color
 * scheme and the extended colors. Four base colors are compared to fixed ARGB values. The extended
 * ones are checked as derived from the scheme: three are onBackground with lowered alpha, and two
 * repeat scheme colors.
 */
package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.icons.IconSet
import app.palette.Palette
import app.shape.ShapeStyle
import app.sheet.ThemeStyle
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The palette the app's theme draws with (MainActivity's AppTheme, Figma variant: CasperDefaults.lightColors). */
@RunWith(RobolectricTestRunner::class)
class AppPaletteTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun appThemeDrawsTheLightPaletteWithItsDerivedAndRepeatedColors() {
        // These are assigned inside the composable content, and waitForIdle below makes sure
        // composition has run before they are read.
        lateinit var scheme: ColorScheme
        lateinit var extended: ExtendedColors
        host.compose.setContent {
            AppTheme(ThemeVariant.Figma, ThemeStyle.Figma, Palette.Figma, ShapeStyle.Figma, IconSet.Figma) {
                scheme = MaterialTheme.colorScheme
                // The lookup runs with the current composer inside AppTheme's content, so it sees
                // what the theme provides there.
                extended = ExtendedColorsLookup.getExtendedColors(currentComposer)
            }
        }
        host.compose.waitForIdle()
        assertEquals(listOf(Color(0xFFFAFAFA), Color(0xFF0C0656), Color(0xFF4530C9), Color(0xFFEE657A)),
            listOf(scheme.background, scheme.onBackground, scheme.primary, scheme.error))
        // Subdued, border and disabled are onBackground at 48, 24 and 6 %; info repeats the accent, success the secondary.
        val c = { packed: Long -> Color(packed.toULong()) }
        // copy(alpha) keeps onBackground's RGB and changes only alpha, so each expected color
        // differs from it in that channel alone.
        assertEquals(listOf(0.48f, 0.24f, 0.06f).map { scheme.onBackground.copy(alpha = it) },
            listOf(extended.onBackgroundSubdued, extended.onBackgroundBorder, extended.onBackgroundDisabled).map(c))
        assertEquals(listOf(scheme.tertiary, scheme.secondary), listOf(c(extended.info), c(extended.success)))
    }
}
