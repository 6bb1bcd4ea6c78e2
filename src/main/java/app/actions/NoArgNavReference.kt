/*
 * Adapts a bound route-opener reference into a no-argument lambda: invoke hands the bound receiver
 * to the opener that kind selects, and any kind other than 7, 8 or 9 throws
 * IllegalArgumentException.
 */
package app.actions

import androidx.navigation.NavController
import app.about.AboutNavigation
import app.account.AccountDetailsNavigation
import app.checkout.ui.CheckoutScreens
import jvm.internal.AdaptedFunctionReference

/** A bound reference to a route opener without arguments: 7 about, 8 account details, 9 checkout. */
class NoArgNavReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The cast runs before kind is checked, so a receiver that is not a NavController fails
        // here whatever the kind.
        val navController = receiver as NavController
        when (kind) {
            7 -> AboutNavigation.navigateToAbout(navController)
            8 -> AccountDetailsNavigation.navigateToAccountDetails(navController)
            9 -> CheckoutScreens.navigateToCheckout(navController)
            else -> throw IllegalArgumentException("No route reference of kind $kind")
        }
    }
}
