/*
 * Previews the bottom bar for adding an article, with actions enabled, no banner, quantity 1 and a
 * total of 25, using no-op callbacks.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

object BottomBarEnabledPreview : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        previewBoxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        AllergyComposables.ArticleDetailsBottomBar(
            actionsEnabled = true,
            editMode = AddArticle("", ""),
            bannerInformation =  null,
            quantity = 1,
            totalPrice = "25",
            updateQuantity = {},
            proceed = {},
            composer = composer)
    }

    /**
     * Ignores quantity and always returns Unit, so calling it has no effect.
     */
    fun unitFor(quantity: Int) = Unit

    fun unitForProceed() = Unit

    /** The no-op callback's result, called by DefaultValueProvider. */
    @JvmStatic
    fun unit(): Any = Unit
}
