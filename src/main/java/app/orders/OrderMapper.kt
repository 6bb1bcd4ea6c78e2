/*
 * Contract for turning order history and single order responses into app models.
 */
package app.orders

import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper

interface OrderMapper {
    fun mapOrderHistory(dto: OrderHistoryWrapper): ArrayList<OrderListItem>
    fun mapOrder(dto: OrderResponse): Order
}
