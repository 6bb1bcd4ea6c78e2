/*
 * Puts the given order's id first in the stored order ids, unless it is already there, in which
 * case it keeps its place.
 */
package app.orders

class RecentOrderUpdater(
    private val repository: OrderRepositoryImpl,
    private val recentOrder: Order
) {
    suspend fun update(s: OrderState): OrderState {
        val newOrders = s.orders.builder()
        if (newOrders.contains(recentOrder.id).not()) {
            newOrders.add(0, recentOrder.id)
        }
        return s.copy(
            orders = newOrders.build()
        )
    }
}
