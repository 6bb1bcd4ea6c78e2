/*
 * Checkout event that starts a web payment at a URL and says whether it is a fallback.
 */
package app.checkout.ui

data class StartWebPayment(
    val url: String,
    val isFallbackPayment: Boolean
) : CheckoutEvent()
