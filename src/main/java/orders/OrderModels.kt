package orders

import androidx.lifecycle.ViewModel
import app.orders.OrderRepository

/** The orders shown in a list. */
data class OrderListModel(val orders: List<Any?>)

/** The order history's view model: the repository's history. */
class OrderHistoryViewModel(val repository: OrderRepository) : ViewModel() {
    val history get() = repository.orderHistoryFlow
}
