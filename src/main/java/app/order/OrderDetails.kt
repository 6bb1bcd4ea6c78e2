package app.order

import app.orders.Order

/** An order shown on its details screen; [isSeen] once the user has opened it. */
data class OrderDetails(val id: String, val order: Order? = null, val isSeen: Boolean = false)
