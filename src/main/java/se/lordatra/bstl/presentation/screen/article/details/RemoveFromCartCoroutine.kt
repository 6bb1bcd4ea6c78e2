/*
 * Removes one cart row after first cancelling and awaiting the article loading job. It then
 * collects the removal flow on main. Loading shows progress. Success logs the remaining item count
 * and navigates back. Failure logs the row id, clears loading and shows an error.
 */
package se.lordatra.bstl.presentation.screen.article.details

import cart.CartResult
import kotlinx.coroutines.cancelAndJoin

internal suspend fun ArticleDetailsViewModel.removeFromCartCoroutine(
    cartRowId: String?,
    menuId: String
) {
    // Stop any running article loading before removing the row
    articlesJob.cancelAndJoin()
    // The cancellation above runs even when cartRowId is null, so a null id stops article loading
    // without removing anything.
    if (cartRowId == null) return
    val flow =
        modifyArticleInCart.removeArticleFromCart(
            menuId = menuId,
            deliveryMethod = deliveryMethod,
            eatHereNodeResourceId = arguments.eatHereNodeResourceId,
            initiatedFromAppLinkId = arguments.initiatedFromAppLinkId,
            cartRowId = cartRowId
        )
    flow.collectOnMain { result ->
        when (result) {
            CartResult.Loading -> updateState {
                copy(isLoading = true)
            }
            is CartResult.Success -> {
                // remaining is unwrapped with value() only to log the count; it does not affect
                // navigation.
                result.remaining.value().let {
                    troggler.logInfo("Number of items left in cart: $it")
                }
                goBack()
            }
            is CartResult.Failure -> {
                troggler.logError("Unable to remove from cart",
                    result.error,
                    "cartRowId" to cartRowId)
                // Loading is cleared before the error is shown so the screen is usable again.
                updateState {
                    copy(isLoading = false)
                }
                showRemoveFromCartError()
            }
        }
    }
}
