package app.cart.data

import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import cart.DeliveryInfo

/** The guest's cart as the menu screens use it; the API work is the payment gateway's cart. */
class CartRepository(private val gateway: PaymentGateway) {
    /** Empties the current cart on the backend. */
    suspend fun clearCart(): Outcome<DeliveryInfo> = gateway.clearCart()
}
