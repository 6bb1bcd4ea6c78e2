package app.presentation.orders

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias OrdersViewModel = app.orders.OrdersViewModel
