/*
 * Wraps an order id string as a DeliveryOptions value with value-based equality.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class Order(val orderId: String) : DeliveryOptions()
