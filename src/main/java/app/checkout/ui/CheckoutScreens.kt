package app.checkout.ui

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import app.compose.runComposable
import app.core.NavigationCoordinator
import app.ui.nav.ListItemModel
import app.ui.nav.NavGraphRegistrar

/** The app screen (tabs and navigation host) and the route helpers as the compiled callers name them. */
object CheckoutScreens {
    /** The argument bundle of a route. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The nav options a navigate call gets when the caller gives none: none. */
    fun defaultNavOptions(navController: NavController): NavOptions? = null

    fun navigateToCheckout(navController: NavController) = navController.navigate("checkout_route")

    /** Compiled form of [AppScreen]: the tabs below the navigation host of [appState]. */
    fun AppScreen(appState: NavigationCoordinator, byokeyAvailable: Boolean, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) { AppScreen(appState, modifier) }

    @Composable
    fun AppScreen(appState: NavigationCoordinator, modifier: Modifier = Modifier) {
        val orderCount by appState.destinationFlow.collectAsState()
        val current = appState.currentDestination()
        Scaffold(modifier, bottomBar = {
            // The tab row with the orders badge: ContentLayout's tab-row kind (4).
            NavigationBar(content = app.compose.composableAs(ContentLayout(ListItemModel.entries, current, { tab: ListItemModel -> appState.navigate(tab) }, orderCount, 4)))
        }) { padding ->
            val context = LocalContext.current
            val code = MaterialTheme.colorScheme.primary.toArgb()
            NavHost(appState.navController, ListItemModel.HOME.route, Modifier.padding(padding)) {
                NavGraphRegistrar(appState.navController, context, code, appState)(this)
            }
        }
    }

    internal val tabIcons = mapOf(
        ListItemModel.HOME to Icons.Filled.Home, ListItemModel.PLACES to Icons.Filled.Place,
        ListItemModel.ORDERS to Icons.Filled.List, ListItemModel.ACCOUNT to Icons.Filled.AccountCircle,
    )
}
