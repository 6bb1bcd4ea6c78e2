package pb

import app.user.User

/**
 * Holds the values exactly as read. The user stays null when the session flow emitted null.
 */
data class OfflineModeData(
    val ongoingOrders: List<*>,
    val user: User?,
    val isLoyaltyEnabled: Boolean
)
