package app.orders

import app.core.StateViewModel
import app.data.CartCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The orders screen: refreshes the ongoing orders together with the current cart. */
class OrdersViewModel(
    val orderRepository: OrderRepository,
    val cartRepository: CartCache
) : StateViewModel<OrdersState>() {
    override val stateFlow: StateFlow<OrdersState> = MutableStateFlow(OrdersState())
}
