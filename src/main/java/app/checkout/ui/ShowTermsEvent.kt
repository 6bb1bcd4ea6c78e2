/*
 * Checkout event carrying the terms and conditions URL to display.
 */
package app.checkout.ui

data class ShowTermsAndCondition(val url: String) : CheckoutEvent()
