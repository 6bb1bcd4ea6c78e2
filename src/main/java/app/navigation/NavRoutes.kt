package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.ui.nav.ListItemModel

/** The top-level routes under the names the callbacks use. */
object NavRoutes {
    val home = ListItemModel.HOME
    val orders = ListItemModel.ORDERS
}

/** Clears the stack up to home ([navOptions]' pop-up target) and shows home, without a second home entry. */
fun NavHostController.navigateClearing(navOptions: NavOptions) = navigate(
    NavRoutes.home.route,
    NavOptions.Builder().setLaunchSingleTop(true)
        .setPopUpTo(navOptions.popUpToRoute ?: NavRoutes.home.route, navOptions.isPopUpToInclusive()).build(),
)
