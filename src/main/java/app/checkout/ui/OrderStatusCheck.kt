package app.checkout.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The order status check the checkout asks for when the backend says an order's status has moved on: the ongoing orders are fetched again. */
class OrderStatusCheck(private val orders: app.orders.OrderRepository) : OrderStatusRepository {
    override fun checkOrderStatus(): Flow<Any?> = flow { emit(orders.refreshOrders()) }
}
