package app.order

/** What the order screens ask of their view model. */
interface OrderCallbacks {
    fun viewReceipt()
    fun openOrder(orderId: String)
}

/** The view model that loads one order: the order details'. */
typealias OrderViewModel = app.orderdetails.OrderDetailsViewModel
