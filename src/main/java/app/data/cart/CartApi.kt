/*
 * Wraps each cart endpoint in one suspend call over HttpClientProvider. Paths come from a typed
 * action's path(). Reads and deletes go without a body, and writes send a small serializable class
 * as the JSON body. Every call answers an ApiResponse instead of throwing.
 */
package app.data.cart

import app.cart.actions.CartAction
import app.cart.actions.CartOffersAction
import app.cart.actions.CartRowAction
import app.cart.actions.CartRowsAction
import app.cart.actions.CartSetCampaignCodeAction
import app.cart.actions.CartSetMessageAction
import app.cart.actions.CartSetOfferStatusAction
import app.cart.actions.CartSetPreferredReadyTimeAction
import app.cart.actions.CartSetTipAction
import app.data.network.HttpClientProvider
import app.orders.ApiResponse
import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.offers.OfferStatus
import io.ktor.http.HttpMethod
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** The backend's cart endpoints; each answers the cart as it is after the call. */
class CartApi(val client: HttpClientProvider) {

    /**
     * This is the only call with a literal path; every other call builds its path from an action
     * class.
     */
    suspend fun createCart(placeId: String, menuId: String, deliveryMethod: DeliveryMethod): ApiResponse<CartResponse> =
        client.send(HttpMethod.Post, "carts", NewCart(placeId, menuId, deliveryMethod))

    /**
     * A read with no body, answering the cart as the backend holds it.
     */
    suspend fun getCart(cartId: String): ApiResponse<CartResponse> = client.get(CartAction(cartId).path())

    suspend fun clearCart(cartId: String): ApiResponse<CartResponse> = client.delete(CartAction(cartId).path())

    suspend fun addArticle(cartId: String, request: CartAddArticleRequest): ApiResponse<CartResponse> =
        client.send(HttpMethod.Post, CartRowsAction(cartId).path(), request)

    /**
     * The quantity is sent as given; no check is made here on zero or negative values.
     */
    suspend fun setQuantity(cartId: String, rowId: String, quantity: Int): ApiResponse<CartResponse> =
        client.send(HttpMethod.Put, CartRowAction(cartId, rowId).path(), Quantity(quantity))

    suspend fun removeRow(cartId: String, rowId: String): ApiResponse<CartResponse> =
        client.delete(CartRowAction(cartId, rowId).path())

    /**
     * A null code is passed into the body unchanged, and what it means is left to the backend.
     */
    suspend fun setCampaignCode(cartId: String, code: String?): ApiResponse<CartResponse> =
        client.send(HttpMethod.Put, CartSetCampaignCodeAction(cartId).path(), Code(code))

    /**
     * The tip is an integer count of cents, sent without conversion.
     */
    suspend fun setTip(cartId: String, cents: Int): ApiResponse<CartResponse> =
        client.send(HttpMethod.Put, CartSetTipAction(cartId).path(), Tip(cents))

    suspend fun setMessage(cartId: String, message: String?): ApiResponse<CartResponse> =
        client.send(HttpMethod.Put, CartSetMessageAction(cartId).path(), Message(message))

    /**
     * The Instant is encoded by its kotlinx-datetime serializer as an ISO-8601 string; null passes
     * through.
     */
    suspend fun setPreferredReadyTime(cartId: String, time: Instant?): ApiResponse<CartResponse> =
        client.send(HttpMethod.Put, CartSetPreferredReadyTimeAction(cartId).path(), ReadyTime(time))

    /**
     * The offer calls answer the offer listing, not the cart.
     */
    suspend fun getOffers(cartId: String): ApiResponse<OfferListingResponse> = client.get(CartOffersAction(cartId).path())

    suspend fun setOfferStatus(cartId: String, offerId: String, status: OfferStatus): ApiResponse<OfferListingResponse> =
        client.send(HttpMethod.Put, CartSetOfferStatusAction(cartId, offerId).path(), OfferChange(status))

    /**
     * Each property name becomes the JSON key, so renaming a property here changes what the
     * backend receives.
     */
    @Serializable data class OfferChange(val status: OfferStatus)
    @Serializable data class NewCart(val placeId: String, val menuId: String, val deliveryMethod: DeliveryMethod)
    @Serializable data class Quantity(val quantity: Int)
    @Serializable data class Code(val code: String?)
    @Serializable data class Tip(val cents: Int)
    @Serializable data class Message(val message: String?)
    @Serializable data class ReadyTime(val time: Instant?)
}
