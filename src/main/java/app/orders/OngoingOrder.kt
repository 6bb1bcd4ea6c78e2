package app.orders

/** An ongoing order as the offline banner lists it: its id. */
data class OngoingOrder(val id: String)
