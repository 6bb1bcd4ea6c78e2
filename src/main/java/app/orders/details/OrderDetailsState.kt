package app.orders.details

/** The order-details screen's state, as the state reducers name it: the view model's own state. */
typealias OrderDetailsState = app.orderdetails.OrderDetailsUiState
