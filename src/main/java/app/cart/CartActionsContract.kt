package app.cart

/** The cart actions the cart module binds. */
class CartActionsContract : app.cart.actions.CartActions
