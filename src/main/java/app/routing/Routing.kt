package app.routing

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.signin.navigateToSignIn

/**
 * Opens sign-in from [route] (NavigationAction's route callbacks: the account tab's and the checkout's sign-in): the
 * sign-in graph gets [route] as its ORIGIN_ROUTE, where SignInStatusHandler hands the sign-in status back.
 */
fun navigateTo(navController: NavController, route: String, navOptions: NavOptions?, fromTopLevel: Boolean) =
    navController.navigateToSignIn(null, fromTopLevel, navOptions, route)
