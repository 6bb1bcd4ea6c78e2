package app.order

import app.core.BaseViewModel

/** What the order screens ask of their view model. */
interface OrderCallbacks {
    fun viewReceipt()
    fun openOrder(orderId: String)
}

/** A view model that loads one order. */
abstract class OrderViewModel : BaseViewModel() {
    abstract suspend fun loadOrder(orderId: String)
}
