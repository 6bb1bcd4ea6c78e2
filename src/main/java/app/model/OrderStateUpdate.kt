package app.model

import app.orders.OrdersState

/** The orders screen's state updates, by [kind]; 12 starts a refresh (the one the orders reload makes). */
class OrderStateUpdate(private val kind: Int) : (OrdersState) -> OrdersState {
    override fun invoke(state: OrdersState) = when (kind) {
        12 -> state.copy(isRefreshing = true, error = null)
        else -> throw IllegalArgumentException("OrderStateUpdate kind $kind")
    }
}
