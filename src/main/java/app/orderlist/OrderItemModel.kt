package app.orderlist

/** An order of the order list under the name the list callbacks use. */
typealias OrderItemModel = app.orders.OrderListItem
