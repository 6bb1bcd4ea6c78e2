/*
 * Names one row of one cart; equal only when both ids match.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class CartRowAction(val cartId: String, val rowId: String) : DeliveryOptions() {
    override fun toString(): String = "CartRow(cartId=$cartId, rowId=$rowId)"
}
