package app.signin

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/**
 * Opens the sign-in graph; an [emailLink] (from an email sign-in link) is handed to its start screen, and so is the
 * [originRoute] it was opened from (ORIGIN_ROUTE, where the sign-in result goes back to).
 */
fun NavController.navigateToSignIn(emailLink: String? = null, fromTopLevel: Boolean, navOptions: NavOptions? = null, originRoute: String? = null) =
    navigateWithArgs(this, "sign_in_graph", mapOf("emailLink" to emailLink, "fromTopLevel" to fromTopLevel, "ORIGIN_ROUTE" to originRoute), navOptions)
