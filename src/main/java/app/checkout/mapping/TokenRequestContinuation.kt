package app.checkout.mapping

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that requests [cartId] through the gateway's cart API. */
internal fun PaymentGateway.cartRequest(cartId: String): suspend CoroutineScope.() -> Any? = {
    cartApi.getCart(cartId)
}
