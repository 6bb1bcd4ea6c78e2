/*
 * Carries an order id, but never equals an Order or OrderReceipt with that id.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class OrderInitiatePayment(val orderId: String) : DeliveryOptions()
