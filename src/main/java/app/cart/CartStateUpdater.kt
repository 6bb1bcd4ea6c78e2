package app.cart

/**
 * The article list's own state changes that its callers reach by number: 5 the cart is being cleared
 * (dialog closed, loading), 6 the dialog dismissed, 7 a pull-to-refresh started, 8 a retry after an error.
 */
internal class CartStateUpdater(private val symbol: Int) : (State) -> State {
    override fun invoke(state: State): State = when (symbol) {
        5 -> state.copy(dialog = null, loading = true)
        6 -> state.copy(dialog = null)
        7 -> state.copy(isRefreshing = true)
        else -> state.copy(loading = true, error = null)
    }
}
