package app.cart

/** What the cart review screen can ask of its view model. */
interface CartCallbacks {
    fun sendEvent(event: Any?)
    fun goBack()
    fun reload()
    fun onContinueClick()
    fun onDismissClick()
}

/** Events of the cart review screen. */
sealed class CartEvent {
    /** The cart screen is closed. */
    object Dismiss : CartEvent()

    /** Go on to checkout (the checkout bar). */
    object Checkout : CartEvent()
}

/** The article list's callbacks under the name the navigation callbacks use. */
typealias NavigationCallbacks = CartRouter
