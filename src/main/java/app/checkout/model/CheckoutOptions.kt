package app.checkout.model

/** What the menu and checkout need to know of the checkout's settings. */
data class CheckoutOptions(val settings: CheckoutSettings)

/** [keepCartOnBack]: leaving the menu keeps the cart instead of offering to clear it. */
data class CheckoutSettings(val keepCartOnBack: Boolean)
