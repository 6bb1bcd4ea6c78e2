/*
 * Wraps a bound reference to the order-details navigation as a two-argument function, for callers
 * that only have an order id and a flag.
 */
package app.links

import androidx.navigation.NavController
import app.orders.OrderDetailsNavigation
import jvm.internal.AdaptedFunctionReference

/** A bound reference to navigateToOrderDetails(orderId, fromCheckout) with the default nav options (kind 1). */
class TwoArgNavReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (String, Boolean) -> Unit {
    /**
     * Invoked with the order id and whether the details are opened right after checkout.
     */
    override fun invoke(orderId: String, fromCheckout: Boolean) {
        // Only kind 1 is handled; any other kind throws IllegalArgumentException before
        // navigating.
        require(kind == 1) { "No route reference of kind $kind" }
        // The bound receiver must be a NavController, or the cast throws; null options keep the
        // default navigation behaviour.
        OrderDetailsNavigation.navigateToOrderDetails(receiver as NavController, orderId, fromCheckout, null)
    }
}
