package app.cartprompt

/** The cart prompt shown over a place's menu: the cart's quantity, if any. */
data class CartPromptUiState(val placeName: String, val cartQuantity: Int?)

/** What the cart prompt asks of its view model. */
interface CartPromptViewModel {
    val uiState: CartPromptUiState
    fun continueShopping()
    fun goToCart()
}
