package app.checkout.mapping

import cart.DeliveryInfo
import cart.PaymentInitiation
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse

/** Converts cart and payment-initiation DTOs into the app's models. */
interface CartMapper {
    fun mapCart(dto: CartResponse): DeliveryInfo
    fun mapPaymentInitiation(dto: InitiatePaymentResponse): PaymentInitiation
}
