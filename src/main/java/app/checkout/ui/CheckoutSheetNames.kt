package app.checkout.ui

/** The checkout screen's state under the name the offers sheet content reads it by. */
typealias ScreenState = CheckoutState

/** The user's offers shown at checkout (none while the cart has none). */
val CheckoutState.userOffers: List<UserOffer> get() = offers.orEmpty()
