package app.cart.actions

import delivery.DeliveryOptions

/**
 * Equality and hashCode use rootResourceId only, so equal ids give equal values.
 */
data class EatHereNodes(val rootResourceId: String) : DeliveryOptions()
