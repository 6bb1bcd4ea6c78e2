package app.signin

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.nav.graph.NavigationAction
import app.nav.graph.NavigationResultHandler
import app.nav.graph.SignInStatusHandler

// The sign-in graph's callbacks over the nav host (ScreenLambda kind 12), by the names it gives them.

/** Kind 0: on to the email input. */
fun SignInNavigationLambda(navController: NavController, kind: Int) = NavigationAction(navController as NavHostController, kind)

/** The sign-in status handed back to the screen the sign-in started from. */
fun SignInRouteLambda(navController: NavController, kind: Int) = SignInStatusHandler(navController as NavHostController, kind)

/** Kind 0: the entered account details on to the registration. */
fun SignInActionLambda(navController: NavController, kind: Int) = NavigationResultHandler(navController as NavHostController, kind)
