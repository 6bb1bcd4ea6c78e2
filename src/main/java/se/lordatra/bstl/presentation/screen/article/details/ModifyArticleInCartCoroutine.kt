/*
 * Sends the chosen article to the cart, adding it as a new row or updating an existing row
 * depending on the view model's edit mode. The resulting flow of cart results is collected through
 * collectOnMain, and each result drives the screen. Loading sets the loading state. Success either
 * opens upsell or navigates back. Failure either shows a conflict dialog or clears loading, shows
 * a toast and logs the error.
 */
package se.lordatra.bstl.presentation.screen.article.details

import article.Article
import cart.CartResult
import se.lordatra.bstl.data.common.result.Conflict

/**
 * Precondition: in EditArticle mode article.cartRowId must be non-null, otherwise the !! throws a
 * NullPointerException before any cart call is made.
 */
internal suspend fun ArticleDetailsViewModel.modifyArticleInCartCoroutine(
    article: Article
) {
    // Both branches pass the same menu, delivery, argument and flattened modifier and extra ids;
    // only the update call adds cartRowId to target the existing row.
    val flow =
        when (val editMode = editMode) {
            is AddArticle ->
                modifyArticleInCart.addArticleToCart(
                    menuId = article.menuId,
                    deliveryMethod = deliveryMethod,
                    eatHereNodeResourceId = arguments.eatHereNodeResourceId,
                    initiatedFromAppLinkId = arguments.initiatedFromAppLinkId,
                    articleId = article.articleId,
                    quantity = article.quantity,
                    modifierIds = article.modifierIds.flattenSelectedIds(),
                    extraIds = article.extraIds.flattenSelectedIds()
                )
            is EditArticle ->
                modifyArticleInCart.updateArticleInCart(
                    menuId = article.menuId,
                    deliveryMethod = deliveryMethod,
                    eatHereNodeResourceId = arguments.eatHereNodeResourceId,
                    initiatedFromAppLinkId = arguments.initiatedFromAppLinkId,
                    articleId = article.articleId,
                    cartRowId = article.cartRowId!!,
                    quantity = article.quantity,
                    modifierIds = article.modifierIds.flattenSelectedIds(),
                    extraIds = article.extraIds.flattenSelectedIds()
                )
        }
    flow.collectOnMain { result ->
        when (result) {
            CartResult.Loading -> updateState {
                copy(isLoading = true)
            }
            is CartResult.Success -> {
                // Upsell requires both flags; for example showUpsell true with upsellEnabled false
                // goes back instead.
                if (article.showUpsell && arguments.upsellEnabled) {
                    // The upsell event takes its delivery method from
                    // arguments.deliveryMethodValue, not from the view model's deliveryMethod used
                    // for the cart call.
                    sendEvent(
                        ArticleDetailsEvent.GoToUpsell(
                            menuId = article.menuId,
                            articleId = article.articleId,
                            deliveryMethod = arguments.deliveryMethodValue,
                            eatHereNodeResourceId = arguments.eatHereNodeResourceId,
                            initiatedFromAppLinkId = arguments.initiatedFromAppLinkId
                        )
                    )
                } else {
                    goBack()
                }
            }
            is CartResult.Failure -> {
                // A Conflict leaves isLoading true and shows a dialog. Every other error clears
                // loading so the user can retry.
                when (result.error) {
                    is Conflict -> {
                        // Stays in the loading state while the conflict dialog is shown
                        updateState {
                            copy(isLoading = true)
                        }
                        sendEvent(ArticleDetailsEvent.ShowLimitedConflictDialog)
                    }
                    else -> {
                        updateState {
                            copy(isLoading = false)
                        }
                        // The edit mode is passed along with the article name, so the toast is
                        // given both the article and whether it was an add or an edit.
                        showUpdateCartErrorToast(articleName = article.articleName,
                            editMode = editMode)
                        troggler.logError("Unable to modify cart", result.error)
                    }
                }
            }
        }
    }
}
