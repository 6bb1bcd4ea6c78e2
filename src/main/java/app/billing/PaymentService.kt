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
import io.ktor.http.HttpMethod

/**
 * Card payment: initiating makes the order from the cart and answers where the guest pays;
 * the status says whether the provider has accepted the payment.
 */
class PaymentService(
    private val client: HttpClientProvider,
    private val cartMapper: CartMapper,
    private val converter: DtoMapper,
) {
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
