package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composer
import y.t_2

/**
 * Preview of the enabled bar in add mode at quantity 1 with no banner. Both callbacks do nothing.
 */
object BottomBarEnabledPreview : (t_2, Composer, Int) -> Unit {
    override fun invoke(
        previewBoxScope: t_2,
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

    fun unitFor(quantity: Int) = Unit

    fun unitForProceed() = Unit
}
