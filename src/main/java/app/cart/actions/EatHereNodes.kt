/*
 * Wraps one root resource id string as a DeliveryOptions value, compared by value.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class EatHereNodes(val rootResourceId: String) : DeliveryOptions()
