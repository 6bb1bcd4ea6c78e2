/*
 * Replaces the repository store's saved order ids with the given orders' ids, by running
 * OrderListUpdater inside updateData.
 */
package app.orders

class OrderListRefresher(
    private val repository: OrderRepositoryImpl,
    private val orders: List<OrderListItem>
) {
    suspend fun refresh() {
        val s = repository.store
        s.dataStore.updateData { state ->
            OrderListUpdater(orders, repository).update(state)
        }
    }
}
