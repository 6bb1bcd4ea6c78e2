package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.ui.nav.ListItemModel

/** The top-level routes under the names the callbacks use. */
object NavRoutes {
    val home = ListItemModel.HOME
    val orders = ListItemModel.ORDERS
}

/** Goes home with [navOptions] (which pop the stack up to home). */
fun NavHostController.navigateClearing(navOptions: NavOptions) = navigate(NavRoutes.home.route, navOptions)
