package cart

import app.cart.actions.ArticleAction
import app.checkout.mapping.PaymentGateway
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.result.Outcome
import articles.ArticleDetailsDto
import results.ArticleResult
import results.Failure
import results.ResultError
import results.Success

/**
 * Adds an article to the guest's cart, or changes the row [cartRowId]: quantity 0 removes it, otherwise
 * the row is replaced by one with the new quantity and add-ons. [Success] holds the cart afterwards.
 */
class ModifyArticleInCartUseCase(private val client: HttpClientProvider, private val cart: PaymentGateway) {
    suspend operator fun invoke(articleId: String, cartRowId: String?, quantity: Int, selectedAddonIds: List<String>): ArticleResult {
        if (cartRowId != null) {
            val removed = cart.removeRow(cartRowId)
            if (quantity == 0 || removed is Outcome.Failure) return result(removed)
        }
        // The backend takes option and extra ids apart: the article's option groups tell which is which.
        val menuId = cart.deliveryInfoFlow.value?.menuId
            ?: return Failure(ResultError(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART")))
        val article = when (val o = client.get<ArticleDetailsDto>(ArticleAction(menuId, articleId, cart.obtainToken()).path()).outcome()) {
            is Outcome.Success -> o.value
            is Outcome.Failure -> return Failure(ResultError(o.error))
        }
        val optionIds = article.optionGroups.flatMap { it.addons }.map { it.id }.toSet()
        val (options, extras) = selectedAddonIds.partition { it in optionIds }
        return result(cart.addArticle(articleId, quantity, extras = extras, options = options))
    }

    private fun result(outcome: Outcome<DeliveryInfo>): ArticleResult = when (outcome) {
        is Outcome.Success -> Success(outcome.value)
        is Outcome.Failure -> Failure(ResultError(outcome.error))
    }
}
