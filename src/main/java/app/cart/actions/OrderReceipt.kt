/*
 * Holds an order id as a DeliveryOptions value; same-id instances compare equal.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class OrderReceipt(val orderId: String) : DeliveryOptions()
