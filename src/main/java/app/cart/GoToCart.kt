/*
 * Requests the cart, keeping the app link that started it, if any.
 */
package app.cart

data class GoToCart(
    val initiatedFromAppLinkId: String?
): MenuEvent()
