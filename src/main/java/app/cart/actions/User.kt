/*
 * Wraps a user id string as a DeliveryOptions value with value-based equality.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class User(val userId: String) : DeliveryOptions()
