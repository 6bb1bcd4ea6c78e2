package app.checkout.mapping

import app.result.Outcome
import cart.DeliveryInfo
import kotlinx.coroutines.flow.FlowCollector

/** Emits the given cart, or fetches it through the gateway when none is given. */
class CartResultEmitter(

    val upstream: FlowCollector<DeliveryInfo?>,
    val gateway: PaymentGateway
) : FlowCollector<DeliveryInfo?> {
    override suspend fun emit(value: DeliveryInfo?) {
        // A non-null value passes through unchanged. Otherwise the cart is fetched, and a missing
        // token or a Failure emits null instead of stopping the flow.
        val delivery = value ?: run {
            val token = gateway.obtainToken()
            when (val result = token?.let { gateway.fetchCart(it) }) {
                is Outcome.Success -> result.value
                is Outcome.Failure, null -> null
            }
        }
        upstream.emit(delivery)
    }
}
