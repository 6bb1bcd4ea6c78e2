/*
 * Previews the bottom bar in edit mode with actions enabled, no banner, quantity 2 and a total of
 * 125, using no-op callbacks.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

object BottomBarEditPreview : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        previewBoxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        AllergyComposables.ArticleDetailsBottomBar(
            actionsEnabled = true,
            editMode = EditArticle(""),
            bannerInformation =  null,
            quantity = 2,
            totalPrice = "125",
            updateQuantity = {},
            proceed = {},
            composer = composer)
    }

    /**
     * Ignores quantity and returns Unit; ArticleDetailsDispatcher kind 1 calls it with an Int.
     */
    fun unitFor(quantity: Int) = Unit

    fun unitForProceed() = Unit

    /** The no-op callback's result, called by DefaultValueProvider. */
    @JvmStatic
    fun unit(): Any = Unit
}
