package app.orders

/** The orders screen: loading, refreshing and an error text. */
data class OrdersState(val isLoading: Boolean = true, val isRefreshing: Boolean = false, val error: String? = null)

/** One cell of the orders list; [id] plus [type]'s name keys it. */
data class OrdersCell(val id: String, val type: OrdersCellType)

enum class OrdersCellType { ONGOING, HISTORY, STATUS, RETRY }
