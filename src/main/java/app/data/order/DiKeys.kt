package app.data.order

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class OrderCache
typealias OrderDataSource = app.orders.StreamReader
typealias OrderHistoryStore = app.orders.OrderStore
typealias OrderMapper = app.orders.OrderMapper
typealias OrderRepository = app.orders.OrderRepository
typealias OrderService = app.checkout.ui.OrderService
typealias OrderStatusProvider = app.checkout.ui.OrderStatusRepository
