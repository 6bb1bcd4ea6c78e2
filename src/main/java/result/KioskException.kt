package result

/** Why confirming an order's payment failed. */
sealed class KioskException(message: String, val key: String? = null) : Exception(message) {
    /** The order was not confirmed before the checks ran out. */
    class Timeout : KioskException("Order not confirmed in time", "TIMEOUT")

    /** The backend refused or failed the check. */
    class Failed(message: String, key: String?) : KioskException(message, key)
}
