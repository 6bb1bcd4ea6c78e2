/*
 * Replaces the state's stored order ids with the ids of the given orders, in the same order, and
 * returns a copy.
 */
package app.orders

class OrderListUpdater(
    private val orders: List<OrderListItem>,
    private val repository: OrderRepositoryImpl
) {
    suspend fun update(s: OrderState): OrderState {
        val mutable = s.orders.builder()
        val newOrders = orders.map { r -> r.orderId }
        mutable.clear()
        mutable.addAll(newOrders)
        return s.copy(
            orders = mutable.build()
        )
    }
}
