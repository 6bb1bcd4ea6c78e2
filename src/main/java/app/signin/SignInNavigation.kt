package app.signin

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/** Opens the sign-in graph; an [emailLink] (from an email sign-in link) is handed to its start screen. */
fun NavController.navigateToSignIn(emailLink: String? = null, fromTopLevel: Boolean, navOptions: NavOptions? = null) =
    navigateWithArgs(this, "sign_in_graph", mapOf("emailLink" to emailLink, "fromTopLevel" to fromTopLevel), navOptions)
