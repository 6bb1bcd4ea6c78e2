package payments

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * The payment confirmation of an order: whether it is paid and what the confirmation screen
 * shows (order number, place name, when it is ready).
 */
data class OnlinePaymentAppConfirmationResult(
    val isPaid: Boolean,
    val cartItems: String,
    val totalPrice: String,
    val readyIn: Int,
    val readyAt: Instant,
    val timeZone: TimeZone,
)
