package app.cart.actions

/** The sign-in session service, registered in the cart module. */
interface AuthService

/** The cart actions, registered in the cart module. */
interface CartActions
