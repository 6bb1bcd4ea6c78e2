package app.routing

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/** Navigates to [route]; without [navOptions], [launchSingleTop] keeps a second copy of the top entry from being pushed. */
fun navigateTo(navController: NavController, route: String, navOptions: NavOptions?, launchSingleTop: Boolean) =
    navController.navigate(route, navOptions ?: navOptions { this.launchSingleTop = launchSingleTop })
