/*
 * Previews the article details bottom bar with actions disabled and a sample banner, using fixed
 * values and no-op callbacks.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

object BottomBarBannerPreview : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        previewBoxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        AllergyComposables.ArticleDetailsBottomBar(
            actionsEnabled = false,
            editMode = AddArticle("", ""),
            totalPrice = "25",
            bannerInformation = BannerInformation("A banner information"),
            quantity = 1,
            updateQuantity = {},
            proceed = {},
            composer = composer)
    }

    /**
     * Ignores quantity and returns Unit; ArticleDetailsDispatcher kind 0 calls it with an Int.
     */
    fun unitFor(quantity: Int) = Unit

    fun unitForProceed() = Unit

    /** The no-op callback's result, called by DefaultValueProvider. */
    @JvmStatic
    fun unit(): Any = Unit
}
