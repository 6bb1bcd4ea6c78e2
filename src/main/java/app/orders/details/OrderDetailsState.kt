package app.orders.details

import app.order.OrderDetails

/** The order-details screen: its order, loading/refreshing flags, an error, a message and its dialogs. */
data class OrderDetailsState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val order: OrderDetails? = null,
    val message: String? = null,
    val showDialog: Boolean = false,
    val showConfirmation: Boolean = false,
)
