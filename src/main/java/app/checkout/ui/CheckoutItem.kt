package app.checkout.ui

/** A payment option row of the checkout. */
typealias CheckoutItem = app.ui.select.SelectItem
