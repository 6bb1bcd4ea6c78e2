package app.notifications

/**
 * The payload of a tapped order notification.
 */
data class OrderNotification(val orderId: String?)
