package app.checkout.ui

import android.os.Bundle
import androidx.compose.foundation.layout.padding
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
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.compose.runComposable
import app.core.NavigationCoordinator
import app.ui.nav.ListItemModel
import startpage.StartPageScreen

/** The app screen (tabs and navigation host) and the route helpers as the compiled callers name them. */
object CheckoutScreens {
    /** The argument bundle of a route. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The nav options a navigate call gets when the caller gives none: none. */
    fun defaultNavOptions(navController: NavController): NavOptions? = null

    fun navigateToCheckout(navController: NavController) = navController.navigate("checkout_route")

    /**
     * The routes of the graph until app.ui.nav.NavGraphRegistrar (the screens) is in the build: each tab, the
     * sign-in graph and the detail routes, so navigation and intent routing work. The screens in the build sit on
     * their routes as NavGraphRegistrar places them (home: the start page); the others are empty.
     */
    private fun graph(builder: NavGraphBuilder, appState: NavigationCoordinator) {
        builder.navigation(startDestination = "sign_in_methods_route", route = "sign_in_graph") {
            composable("sign_in_methods_route") {}
        }
        (ListItemModel.entries.map { it.route } + appState.routes + listOf("qr_resolver_route", "place_detail_route",
            "menus_route", "menu_section_route", "articles_route"))
            .distinct().filter { it != "sign_in_methods_route" }.forEach { route ->
                builder.composable(route) { screens[route]?.invoke(appState) }
            }
    }

    private val screens: Map<String, @Composable (NavigationCoordinator) -> Unit> = mapOf(
        ListItemModel.HOME.route to { appState -> StartPageScreen({ appState.navigate(ListItemModel.PLACES) }, {}) },
    )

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
            NavHost(appState.navController, ListItemModel.HOME.route, Modifier.padding(padding)) { graph(this, appState) }
        }
    }

    internal val tabIcons = mapOf(
        ListItemModel.HOME to Icons.Filled.Home, ListItemModel.PLACES to Icons.Filled.Place,
        ListItemModel.ORDERS to Icons.Filled.List, ListItemModel.ACCOUNT to Icons.Filled.AccountCircle,
    )
}
