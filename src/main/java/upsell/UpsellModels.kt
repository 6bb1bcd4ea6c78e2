package upsell

/** The upsell screen's state: the frequently bought articles offered. */
data class UpsellState(val articles: List<Any?> = emptyList(), val isLoading: Boolean = false)

/** The upsell screen's actions: take an article, change its quantity, or go on without. */
interface UpsellCallbacks {
    fun onAccept(articleId: String)
    fun onQuantityChange(quantity: Int)
    fun onDecline()
}
