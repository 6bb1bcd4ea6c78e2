package app.checkout

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigates to [route] (a route with its arguments) with [navOptions]; a null route goes nowhere. */
fun navigateWithOptions(navController: NavController, route: String?, navOptions: NavOptions?) {
    if (route != null) navController.navigate(route, navOptions)
}
