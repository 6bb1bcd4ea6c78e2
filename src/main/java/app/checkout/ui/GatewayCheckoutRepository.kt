package app.checkout.ui

import app.checkout.mapping.PaymentGateway
import app.model.ApiError
import app.model.Offer
import app.session.SessionData
import app.offers.OfferState
import app.offers.OfferStatus
import app.result.Outcome
import cart.DeliveryInfo
import kotlinx.datetime.Instant

/**
 * The checkout's cart calls made on the backend through the guest's cart ([PaymentGateway]): ready
 * time, offers, campaign code and reload. A failed campaign code call throws, so that
 * [CampaignRepository.safeCall] reports it.
 */
class GatewayCheckoutRepository(private val gateway: PaymentGateway) :
    TipRepository, ReceiptRepository, CampaignRepository, CartRepository {

    override suspend fun setReadyTime(readyTime: Instant?): Outcome<Unit> =
        if (readyTime == null) clearReadyTime() else gateway.setReadyTime(readyTime).toUnit()

    override suspend fun clearReadyTime(): Outcome<Unit> = gateway.clearReadyTime().toUnit()

    override suspend fun setUserOffer(offerId: String, state: OfferState): Outcome<List<OfferStatus>> =
        gateway.setUserOffer(offerId, state)

    override suspend fun getOffers(): Outcome<Pair<SessionData, List<Offer>>> {
        val offers = gateway.getOffers()
        val info = gateway.deliveryInfoFlow.value
        return when {
            offers is Outcome.Failure -> offers
            info == null -> Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
            else -> Outcome.Success(SessionData(info.cartId, info.menuId, info.cartItems.sumOf { it.amountInCart }) to (offers as Outcome.Success).value)
        }
    }

    override suspend fun submitCampaignCode(code: String): Any? =
        when (val outcome = gateway.submitCampaignCode(code)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> throw outcome.error.cause
                ?: IllegalStateException("Campaign code not applied: ${outcome.error.key ?: outcome.error.code}")
        }

    /** Fetches the current cart again; without a cart there is nothing to reload. */
    override suspend fun reload() {
        gateway.obtainToken()?.let { gateway.fetchCart(it) }
    }

    private fun Outcome<DeliveryInfo>.toUnit(): Outcome<Unit> = when (this) {
        is Outcome.Success -> Outcome.Success(Unit)
        is Outcome.Failure -> this
    }
}
