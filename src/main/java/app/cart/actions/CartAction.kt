/*
 * Holds one cart id as a DeliveryOptions value; equal ids give equal actions.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class CartAction(val cartId: String) : DeliveryOptions() {
    override fun toString(): String = "Cart(cartId=$cartId)"
}
