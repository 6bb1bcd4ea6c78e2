package app.orders

import app.cart.actions.Order
import app.data.network.HttpClientProvider
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.Serializable
import java.util.ArrayList

/** The backend's order endpoints. */
class StreamReader(val client: HttpClientProvider) {

    /** Ongoing orders at the given places (comma-separated ids). */
    suspend fun fetch(placeIds: String): ApiResponse<OrderHistoryWrapper> =
        client.get("orders?placeIds=" + placeIds.encodeURLParameter())

    /** The user's ongoing orders. */
    suspend fun fetchOrders(): ApiResponse<OrderHistoryWrapper> = client.get("orders")

    /** All the user's paid orders. */
    suspend fun fetchOrderHistory(): ApiResponse<OrderHistoryWrapper> = client.get("orders/history")

    suspend fun fetchOrder(orderId: String): ApiResponse<OrderResponse> = client.get(Order(orderId).path())

    /** Marks the updates of these orders as seen. */
    suspend fun updateOrders(orders: ArrayList<OrderListItem>): ApiResponse<Unit> =
        client.send(HttpMethod.Post, "orders/seen", SeenOrders(orders.map { it.orderId }))

    @Serializable
    data class SeenOrders(val orderIds: List<String>)
}
