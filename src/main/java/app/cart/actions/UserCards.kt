/*
 * Pairs a payment provider string with a place id; both fields decide equality.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class UserCards(val paymentProvider: String, val placeId: String) : DeliveryOptions()
