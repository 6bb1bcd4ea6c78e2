package app.cart

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

object CartNavigation {
    /** Opens the cart; [initiatedFromAppLinkId] is the app link the visit came from, if any. */
    fun navigateToCart(navController: NavController, initiatedFromAppLinkId: String?, navOptions: NavOptions?) =
        navigateWithArgs(navController, "cart_route", mapOf("initiatedFromAppLinkId" to initiatedFromAppLinkId), navOptions)
}
