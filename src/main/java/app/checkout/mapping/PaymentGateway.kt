package app.checkout.mapping

import app.data.cart.CartApi
import app.mapper.DtoMapper
import app.model.ApiError
import app.offers.ArticleUiMapper
import app.offers.OfferState
import app.offers.OfferStatus
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.offers.OfferStatus as OfferStatusDto
import app.orders.ApiResponse
import app.result.Outcome
import cart.DeliveryInfo
import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Instant

/**
 * The guest's current cart: every change goes to the backend, and the cart it answers is mapped
 * and published on [deliveryInfoFlow]. The cart id is the token the cart is fetched with.
 */
open class PaymentGateway(val cartApi: CartApi, val mapper: CartMapper, val converters: DtoMapper) : checkout.PaymentView {

    @JvmField
    val deliveryInfoFlow = MutableStateFlow<DeliveryInfo?>(null)

    /** The cart as each call leaves it (null before any). */
    val events: kotlinx.coroutines.flow.Flow<DeliveryInfo?> get() = deliveryInfoFlow

    private var cartId: String? = null

    /** The current cart's id, or null when there is no cart yet. */
    fun obtainToken(): String? = cartId

    suspend fun fetchCart(token: String): Outcome<DeliveryInfo> = publish(cartApi.getCart(token))

    /** The place and delivery method the current cart was created for (null before any). */
    val journey = MutableStateFlow<app.checkout.ui.PlaceJourney?>(null)

    suspend fun createCart(placeId: String, menuId: String, deliveryMethod: DeliveryMethod): Outcome<DeliveryInfo> =
        publish(cartApi.createCart(placeId, menuId, deliveryMethod)).also {
            if (it is Outcome.Success) journey.value = app.checkout.ui.PlaceJourney(placeId, deliveryMethod.name)
        }

    suspend fun addArticle(itemId: String, quantity: Int, extras: List<String> = emptyList(), options: List<String> = emptyList()) =
        withCart { cartApi.addArticle(it, CartAddArticleRequest(itemId, extras, options, quantity)) }

    /** Quantity 0 removes the row. */
    suspend fun updateQuantity(rowId: String, quantity: Int) = withCart { cartApi.setQuantity(it, rowId, quantity) }

    suspend fun removeRow(rowId: String) = withCart { cartApi.removeRow(it, rowId) }

    suspend fun clearCart() = withCart { cartApi.clearCart(it) }

    suspend fun submitCampaignCode(code: String) = withCart { cartApi.setCampaignCode(it, code) }

    /** [tip] in cents. */
    suspend fun setTip(tip: Int) = withCart { cartApi.setTip(it, tip) }

    suspend fun applyMessage(message: String) = withCart { cartApi.setMessage(it, message) }

    suspend fun setReadyTime(readyTime: Instant) = withCart { cartApi.setPreferredReadyTime(it, readyTime) }

    /** Back to "as soon as possible". */
    suspend fun clearReadyTime() = withCart { cartApi.setPreferredReadyTime(it, null) }

    /** The user's offers on the cart, as checkout lists them. */
    suspend fun getOffers(): Outcome<List<ArticleUiMapper>> {
        val id = cartId ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
        return offers(cartApi.getOffers(id))
    }

    /** Turns an offer on or off; answers every offer's state after the change. */
    suspend fun setUserOffer(offerId: String, state: OfferState): Outcome<List<OfferStatus>> {
        val id = cartId ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
        val outcome = offers(cartApi.setOfferStatus(id, offerId, OfferStatusDto.valueOf(state.name)))
        if (outcome is Outcome.Success) fetchCart(id)
        return when (outcome) {
            is Outcome.Success -> Outcome.Success(outcome.value.map { OfferStatus(it.id, it.status) })
            is Outcome.Failure -> outcome
        }
    }

    private fun offers(response: ApiResponse<OfferListingResponse>): Outcome<List<ArticleUiMapper>> =
        when (val outcome = response.outcome()) {
            is Outcome.Failure -> outcome
            is Outcome.Success -> Outcome.Success(converters.mapOffers(outcome.value))
        }

    private suspend fun withCart(call: suspend (String) -> ApiResponse<CartResponse>): Outcome<DeliveryInfo> {
        val id = cartId ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
        return publish(call(id))
    }

    /** A cart that can't be mapped is a failure with code 2, as for orders. */
    private fun publish(response: ApiResponse<CartResponse>): Outcome<DeliveryInfo> =
        when (val outcome = response.outcome()) {
            is Outcome.Failure -> outcome
            is Outcome.Success -> try {
                val info = mapper.mapCart(outcome.value)
                cartId = info.cartId
                deliveryInfoFlow.value = info
                Outcome.Success(info)
            } catch (e: Exception) {
                Outcome.Failure(ApiError(ApiError.MAPPING_ERROR, e))
            }
        }
}
