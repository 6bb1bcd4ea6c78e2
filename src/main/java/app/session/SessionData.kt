package app.session

/** The session's current cart, as the state reducers receive it. */
typealias SessionData = app.model.cart.Cart
