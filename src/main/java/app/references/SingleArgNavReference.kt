/*
 * Turns a nav controller, bound as the reference's receiver, into a one-argument callback whose
 * kind picks the route it opens: the cart or the QR resolver.
 */
package app.references

import androidx.navigation.NavController
import app.cart.CartNavigation
import app.qr.QrResolverNavigation
import jvm.internal.AdaptedFunctionReference

/** A bound reference to a route opener with one argument: 3 the cart, 4 the QR resolver. */
class SingleArgNavReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (String?) -> Unit {
    override fun invoke(argument: String?) {
        // The receiver must be a NavController, or this cast throws.
        val navController = receiver as NavController
        when (kind) {
            3 -> CartNavigation.navigateToCart(navController, argument, null)
            // A null argument is passed on as is, and the nav options stay null.
            4 -> QrResolverNavigation.navigateToQrResolver(navController, argument, null)
            else -> throw IllegalArgumentException("No route reference of kind $kind")
        }
    }
}
