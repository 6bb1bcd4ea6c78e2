package app.callbacks

import app.checkout.model.CheckoutSettings
import app.orders.OngoingOrder

/** The checkout's settings with the offline data they are combined with: ongoing orders, the user, loyalty. */
data class CheckoutOptions(
    val settings: CheckoutSettings,
    val ongoingOrders: List<OngoingOrder>,
    val user: Any?,
    val isLoyaltyEnabled: Boolean,
)
