/*
 * Points at one menu item as a DeliveryOptions value; cartId may be null and then prints as null.
 */
package app.cart.actions

import app.delivery.DeliveryOptions

data class ArticleAction(val menuId: String, val itemId: String, val cartId: String?) : DeliveryOptions() {
    override fun toString(): String = "Article(menuId=$menuId, itemId=$itemId, cartId=$cartId)"
}
