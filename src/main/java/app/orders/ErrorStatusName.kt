package app.orders

/** The orders' error status as ScreenLambda names it. */
typealias ErrorStatus = app.orders.model.ErrorStatus
