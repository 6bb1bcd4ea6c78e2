/*
 * Carries the cart article count and the optional go-to-cart button text into state.
 */
package app.cart

data class CartUpdate(val cartArticlesCount: Int,
                      val proceedToCartText: String?)
