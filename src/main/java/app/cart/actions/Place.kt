/*
 * Wraps a place id string as a DeliveryOptions value, compared by value.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class Place(val placeId: String) : DeliveryOptions()
