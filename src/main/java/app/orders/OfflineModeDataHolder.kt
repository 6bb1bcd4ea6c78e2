package app.orders

import app.user.User

/** What the app keeps showing while offline: the ongoing orders, the user and whether loyalty is on. */
data class OfflineModeDataHolder(
    val ongoingOrders: List<OngoingOrder> = emptyList(),
    val user: User? = null,
    val isLoyaltyEnabled: Boolean = false,
)
