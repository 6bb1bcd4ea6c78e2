package app.model

/**
 * An error of the API layer: [code] is one of the constants below (or the HTTP status when the
 * backend named no known error), [key] the backend's error key, [cause] the exception if any.
 */
data class ApiError(
    val code: Int,
    val cause: Throwable? = null,
    val key: String? = null,
    val message: String? = null,
) {
    /** The error's code under the name the start page reads. */
    val kind: Int get() = code

    companion object {
        const val UNKNOWN = 0
        const val NETWORK_ERROR = 1
        const val MAPPING_ERROR = 2
        const val ENTITY_NOT_FOUND = 404
        const val CAMPAIGN_CODE_INVALID = 1001
        const val CAMPAIGN_CODE_EXPIRED = 1002
        const val CAMPAIGN_CODE_ALREADY_USED = 1003
        const val TIP_TOO_HIGH = 1010
        const val READY_TIME_NOT_AVAILABLE = 1020
        const val PLACE_CLOSED = 1030

        /** The backend's error keys and the codes they stand for. */
        val KEYS = mapOf(
            "ENTITY_NOT_FOUND" to ENTITY_NOT_FOUND,
            "CAMPAIGN_CODE_INVALID" to CAMPAIGN_CODE_INVALID,
            "CAMPAIGN_CODE_EXPIRED" to CAMPAIGN_CODE_EXPIRED,
            "CAMPAIGN_CODE_ALREADY_USED" to CAMPAIGN_CODE_ALREADY_USED,
            "TIP_TOO_HIGH" to TIP_TOO_HIGH,
            "READY_TIME_NOT_AVAILABLE" to READY_TIME_NOT_AVAILABLE,
            "PLACE_CLOSED" to PLACE_CLOSED,
        )
    }
}
