package pb

import app.orders.OrderListItem
import app.user.User

/**
 * Holds the values exactly as read. The user stays null when the session flow emitted null.
 */
data class OfflineModeData(
    val ongoingOrders: List<*>,
    val user: User?,
    val isLoyaltyEnabled: Boolean
) {
    /** The ids of the ongoing orders, in their order. */
    val orderIds: List<String> get() = ongoingOrders.map { (it as OrderListItem).orderId }
}
