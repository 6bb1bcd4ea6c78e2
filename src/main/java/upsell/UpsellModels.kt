package upsell

/** The upsell screen's state: the frequently bought articles offered (the same shape as acct5's, for the merge). */
data class UpsellState(val isLoading: Boolean = true, val articleIds: List<String> = emptyList(), val failed: Boolean = false)

/** The upsell screen's actions: take an article, change its quantity, or go on without. */
interface UpsellCallbacks {
    fun onAccept(articleId: String)
    fun onQuantityChange(quantity: Int)
    fun onDecline()
}
