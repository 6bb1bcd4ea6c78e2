package orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.orders.OrderRepository
import app.orders.OrdersViewModel
import app.signin.LoginActionDispatcher
import kotlinx.coroutines.launch

/** The orders shown in a list. */
data class OrderListModel(val orders: List<Any?>)

/**
 * The orders tab's view model: the repository's ongoing orders and history, and [orders]' state (its refresh's
 * error); [refresh] reloads both lists, the ongoing ones through [LoginActionDispatcher] kind 10.
 */
class OrderHistoryViewModel(val repository: OrderRepository, val orders: OrdersViewModel) : ViewModel() {
    val ongoing get() = repository.ordersFlow
    val history get() = repository.orderHistoryFlow

    fun refresh() {
        LoginActionDispatcher(10, orders)()
        viewModelScope.launch { repository.refreshOrderHistory() }
    }
}
