package app.checkout

/** The cart review's line (State.articles, State.discounts) is cart.CartItem. */
typealias CartItem = cart.CartItem
