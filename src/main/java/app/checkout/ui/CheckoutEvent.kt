package app.checkout.ui

/** The checkout screen's one-off events (toast, terms, web payment, confirmation) share the tree's base class. */
typealias CheckoutEvent = EmptyContentBase
