package app.orders

/** An ongoing order as the offline banner lists it: its id. */
data class OngoingOrder(val id: String) {
    /** From an ongoing order's list row (the offline data holds them untyped). */
    constructor(order: Any?) : this((order as OrderListItem).orderId)
}
