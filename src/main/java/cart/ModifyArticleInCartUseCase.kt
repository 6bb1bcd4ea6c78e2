package cart

import app.cart.actions.ArticleAction
import app.checkout.mapping.PaymentGateway
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.result.Outcome
import articles.ArticleDetailsDto
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.ArticleResult
import se.lordatra.bstl.data.common.result.Conflict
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

    /** Adds [articleId] to the guest's current cart, with the chosen option ([modifierIds]) and extra ids. */
    fun addArticleToCart(
        menuId: String, deliveryMethod: DeliveryMethod, eatHereNodeResourceId: String?, initiatedFromAppLinkId: String?,
        articleId: String, quantity: Int, modifierIds: List<String>, extraIds: List<String>,
    ): Flow<CartResult> = change { cart.addArticle(articleId, quantity, extras = extraIds, options = modifierIds) }

    /** Replaces the row [cartRowId] by one with the new quantity and add-ons. */
    fun updateArticleInCart(
        menuId: String, deliveryMethod: DeliveryMethod, eatHereNodeResourceId: String?, initiatedFromAppLinkId: String?,
        articleId: String, cartRowId: String, quantity: Int, modifierIds: List<String>, extraIds: List<String>,
    ): Flow<CartResult> = change {
        when (val removed = cart.removeRow(cartRowId)) {
            is Outcome.Failure -> removed
            is Outcome.Success -> cart.addArticle(articleId, quantity, extras = extraIds, options = modifierIds)
        }
    }

    fun removeArticleFromCart(
        menuId: String, deliveryMethod: DeliveryMethod, eatHereNodeResourceId: String?, initiatedFromAppLinkId: String?,
        cartRowId: String,
    ): Flow<CartResult> = change { cart.removeRow(cartRowId) }

    private fun change(call: suspend () -> Outcome<DeliveryInfo>): Flow<CartResult> = flow {
        emit(CartResult.Loading)
        emit(when (val o = call()) {
            is Outcome.Success -> CartResult.Success(ItemCount(o.value.cartItems.sumOf { it.amountInCart }))
            is Outcome.Failure -> CartResult.Failure(if (o.error.code == 409) Conflict(o.error) else o.error)
        })
    }
}
