package app.functions

/** Opens an order's details: the order id and whether it was just placed (the orders tab's order-details opener). */
typealias JsonFunction = (String, Boolean) -> Unit
