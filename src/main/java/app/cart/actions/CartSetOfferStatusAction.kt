/*
 * Names one offer within one cart as a DeliveryOptions value; equal only when both ids match.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class CartSetOfferStatusAction(val cartId: String, val offerId: String) : DeliveryOptions() {
    override fun toString(): String = "CartSetOfferStatus(cartId=$cartId, offerId=$offerId)"
}
