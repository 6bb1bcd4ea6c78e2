/*
 * Wraps one menu id string as a DeliveryOptions value; equal ids give equal instances.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class MenuSections(val menuId: String) : DeliveryOptions()
