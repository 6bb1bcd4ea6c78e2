package upsell

import data.ArticleDetailsPreviewSamples

/** The upsell screen's state: the frequently bought articles offered, and the cart's article count for its bar (none unknown). */
data class UpsellState(
    val isLoading: Boolean = true,
    val articles: List<ArticleDetailsPreviewSamples> = emptyList(),
    val failed: Boolean = false,
    val cartCount: Int? = null,
)

/** The upsell screen's actions: take an article, go to the cart, or go on without. */
interface UpsellCallbacks {
    fun onAccept(articleId: String)
    fun onGoToCart()
    fun onDecline()
}
