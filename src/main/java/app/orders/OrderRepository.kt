package app.orders

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.retry
import java.util.ArrayList

/** The user's orders: the ongoing list, the history and one order's details. */
interface OrderRepository {
    val ordersFlow: SharedFlow<List<OrderListItem>>
    val orderHistoryFlow: SharedFlow<List<OrderListItem>>
    val orderDetailFlow: SharedFlow<ApiResult>

    /** The ongoing orders, as the offline snapshot reads them. */
    val sharedOrders: SharedFlow<List<OrderListItem>> get() = ordersFlow

    /** The ongoing orders, as the orders badge counts them. */
    val orders: SharedFlow<List<OrderListItem>> get() = ordersFlow

    suspend fun fetchOrders(unspecifiedPlaceIds: String): ApiResult
    suspend fun fetchOrder(orderId: String): ApiResult
    suspend fun updateOrders(orders: ArrayList<OrderListItem>): ApiResult
    suspend fun refreshOrders(): ApiResult

    /** Refreshes the ongoing orders and emits the result; a thrown failure is retried up to [retries] times. */
    fun observeOrders(retries: Long): kotlinx.coroutines.flow.Flow<ApiResult> = kotlinx.coroutines.flow.flow { emit(refreshOrders()) }.retry(retries)
    suspend fun refreshOrderHistory(): ApiResult
    suspend fun loadOrderDetail(paymentId: String): ApiResult
}
