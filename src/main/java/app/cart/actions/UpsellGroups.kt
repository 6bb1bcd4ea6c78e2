/*
 * Pairs a menu id with an item id; equality needs both to match.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class UpsellGroups(val menuId: String, val itemId: String) : DeliveryOptions()
