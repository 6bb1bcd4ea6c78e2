package app.checkout.ui

/** The checkout sheet's actions under the name the checkout list and its callers use. */
typealias ViewActions = SheetViewModel
