package app.checkout

/** The cart review's state under the name the cart screen content uses. */
typealias ArticlesState = State
