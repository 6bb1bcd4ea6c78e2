package app.result

/** The result of loading an order's details. */
sealed interface OrderDetailsResult

data class OrderSuccess(val data: Any?) : OrderDetailsResult

data class OrderFailure(val error: Any?) : OrderDetailsResult

/** A missing entity (not treated as an error where a user may be absent). */
interface NotFound
