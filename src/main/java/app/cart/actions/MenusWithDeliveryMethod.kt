/*
 * Pairs a place id with a delivery method string; equality needs both fields to match.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class MenusWithDeliveryMethod(
    val placeId: String,
    val deliveryMethod: String,
) : DeliveryOptions()
