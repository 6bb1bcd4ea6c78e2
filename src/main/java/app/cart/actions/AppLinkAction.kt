/*
 * Holds one app link id as a DeliveryOptions value; equal ids give equal actions.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class AppLinkAction(val appLinkId: String) : DeliveryOptions() {
    override fun toString(): String = "AppLink(appLinkId=$appLinkId)"
}
