package app.list

/** A loaded list's progress: loading, or the error that stopped it. */
data class ListState(val isLoading: Boolean = false, val error: Any? = null)
