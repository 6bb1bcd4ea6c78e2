package errors

/** Error codes the backend gives for a failed payment start. */
enum class ErrorCode {
    PAYMENT_APP_NOT_INSTALLED,
    INVALID_ORDER_STATUS_FOR_REFUND,
    ASYNC_CLIENT_GENERATED_ERROR,
    CLIENT_NOT_CONNECTED,
    UNKNOWN;

    companion object {
        /** The code named by an error key, null for none. */
        fun of(key: String?): ErrorCode? = key?.let { k -> entries.firstOrNull { it.name == k } ?: UNKNOWN }
    }
}
