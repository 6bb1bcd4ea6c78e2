package app.billing

import app.cart.actions.Order
import app.cart.actions.OrderInitiatePayment
import app.checkout.mapping.CartMapper
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.model.ApiError
import app.payment.PaymentState
import app.result.Outcome
import cart.PaymentInitiation
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import gateway.InitiatePaymentResult
import io.ktor.http.HttpMethod
import app.checkout.mapping.PaymentGateway
import payment.PaymentRedirectType
import paymentapp.PaymentStatus
import paymentmethod.PaymentMethod

/**
 * Card payment: initiating makes the order from the cart and answers where the guest pays;
 * the status says whether the provider has accepted the payment. For the checkout, the order is
 * made from [cart]'s current cart, and the provider sends the guest back to [returnUrl] + "/accept"
 * or "/cancel".
 */
class PaymentService(
    private val client: HttpClientProvider,
    private val cartMapper: CartMapper,
    private val converter: DtoMapper,
    private val cart: PaymentGateway? = null,
    private val returnUrl: String = "",
) : app.checkout.ui.PaymentService {
    /** The checkout's start of a card payment at [paymentAppId]; the messaging token goes with it. */
    override suspend fun initiatePayment(paymentAppId: String, request: gateway.InitiatePaymentRequest, redirectBehaviour: String?): Outcome<Any> {
        val cartId = cart?.obtainToken() ?: return Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND, null, "NO_CART"))
        val dto = InitiatePaymentRequest(paymentAppId, request.messagingTokens.firstOrNull() ?: "", "$returnUrl/accept", "$returnUrl/cancel", PaymentMethod.CARD, null)
        return when (val o = initiatePayment(cartId, dto)) {
            is Outcome.Failure -> o
            is Outcome.Success -> Outcome.Success(o.value.let {
                InitiatePaymentResult(it.orderId, redirectTypes.getValue(it.type), it.url, paymentStatuses.getValue(it.status))
            })
        }
    }

    suspend fun initiatePayment(cartId: String, request: InitiatePaymentRequest): Outcome<PaymentInitiation> =
        when (val o = client.send<InitiatePaymentRequest, InitiatePaymentResponse>(HttpMethod.Post, OrderInitiatePayment(cartId).path(), request).outcome()) {
            is Outcome.Failure -> o
            is Outcome.Success -> try {
                Outcome.Success(cartMapper.mapPaymentInitiation(o.value))
            } catch (e: Exception) {
                Outcome.Failure(ApiError(ApiError.MAPPING_ERROR, e))
            }
        }

    suspend fun checkPaymentStatus(orderId: String): Outcome<PaymentState> =
        when (val o = client.get<OrderResponse>(Order(orderId).path()).outcome()) {
            is Outcome.Failure -> o
            is Outcome.Success -> Outcome.Success(converter.mapPaymentStatus(o.value.status))
        }
}

private val redirectTypes = mapOf(
    PaymentRedirectType.WEB to InitiatePaymentResult.RedirectType.Web, PaymentRedirectType.APP to InitiatePaymentResult.RedirectType.App,
    PaymentRedirectType.APP_CUSTOM to InitiatePaymentResult.RedirectType.AppCustom, PaymentRedirectType.UNKNOWN to InitiatePaymentResult.RedirectType.Web,
)

/** The order's payment state as the checkout reads it: initialized is ready to pay, paid goes on to the status check. */
private val paymentStatuses = mapOf(
    PaymentState.CREATED to PaymentStatus.INITIATED, PaymentState.PAYMENT_INITIALIZED to PaymentStatus.READY,
    PaymentState.PAID to PaymentStatus.PROCESSING, PaymentState.CANCELED to PaymentStatus.CANCELLED,
    PaymentState.REFUNDED to PaymentStatus.CANCELLED, PaymentState.UNKNOWN to PaymentStatus.UNKNOWN,
)
