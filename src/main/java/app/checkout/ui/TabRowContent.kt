package app.checkout.ui

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.compose.composableAs
import app.compose.runComposable

/**
 * The app's bottom tab row in [colors]: one item per destination (ContentLayout's tab-row kind),
 * the one matching [current] selected, [badge] on the orders tab; a tap calls [onClick] with the tab.
 */
fun TabRow(
    destinations: List<FeatureDestination>,
    onClick: (Any?) -> Unit,
    current: NavDestination?,
    colors: TabRowColors,
    modifier: Modifier,
    badge: Int?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    NavigationBar(modifier, colors.containerColor, colors.contentColor, content = composableAs(ContentLayout(destinations, current, onClick, badge, 4)))
}
