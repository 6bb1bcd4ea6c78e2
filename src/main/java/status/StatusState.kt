package status

/** A loading status: loading, or failed with a message (retry), or done. */
data class StatusState(val isLoading: Boolean = false, val errorMessage: String? = null)
