package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.composableAs
import app.compose.runComposable
import app.deliverysheet.DeliveryOptionsSheet
import app.theme.LocalThemeColors
import app.theme.LocalThemeShapes
import app.theme.LocalThemeTypography

/** A delivery option node (area, table) under the name the checkout's restart lambdas use. */
typealias DeliveryOption = app.delivery.DeliveryOption

/** The app theme's parts under the names AppThemeProvider takes them by. */
typealias ThemeColors = themecolors.ThemeColors
typealias ThemeTypography = themetypography.ThemeTypography
typealias ThemeShapes = themeshapes.ThemeShapes
typealias ThemeIcons = app.icons.IconSet

/** The app theme's spacing steps. */
data class ThemeSpacing(val small: Dp = 4.dp, val medium: Dp = 8.dp, val large: Dp = 16.dp)

val LocalThemeSpacing = staticCompositionLocalOf { ThemeSpacing() }
val LocalThemeIcons = staticCompositionLocalOf { ThemeIcons.Figma }

/** The custom tip sheet's state: the tip as typed, the error shown under it, and whether a tip is being saved. */
data class TipSheetState(val tipInput: String = "", val errorText: String? = null, val isUpdatingTip: Boolean = false)

/** One delivery option's child options (an area's tables): its name leads back ([onBack]); the rest is DeliveryOptionsSheet. */
fun DeliveryOptionsScreen(
    option: DeliveryOption,
    onBack: () -> Unit,
    onRowSelect: (Any?) -> Unit,
    onPick: (Any?) -> Unit,
    onConfirm: (Any?) -> Unit,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    Column(modifier) {
        TextButton(onBack) { Text(option.name) }
        DeliveryOptionsSheet(option.children, onBack, onRowSelect, onPick, onConfirm, null)
    }
}

/** Provides the app theme's colors, typography, shapes, spacing and icon set to [content]. */
fun AppThemeProvider(
    colors: ThemeColors,
    typography: ThemeTypography,
    shapes: ThemeShapes,
    spacing: ThemeSpacing,
    icons: ThemeIcons,
    content: V.a_2,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    CompositionLocalProvider(
        LocalThemeColors provides colors,
        LocalThemeTypography provides typography,
        LocalThemeShapes provides shapes,
        LocalThemeSpacing provides spacing,
        LocalThemeIcons provides icons,
    ) { composableAs<@Composable () -> Unit>(content)() }
}

/** A bottom tab of the app (home, places, orders, account) under the tab row's name. */
typealias FeatureDestination = app.ui.nav.ListItemModel

/** The tab row's container and content colors. */
data class TabRowColors(val containerColor: androidx.compose.ui.graphics.Color, val contentColor: androidx.compose.ui.graphics.Color)
