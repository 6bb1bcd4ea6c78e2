package app.ui.status

/** How an order's status is presented. */
enum class OrderStatusUi { NEW, READY, DENIED, DELIVERED }
