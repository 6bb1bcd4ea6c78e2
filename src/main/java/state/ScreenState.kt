package state

/** A screen's progress: loading, the dialog shown and the error shown. */
data class ScreenState(
    val isLoading: Boolean = false,
    val dialog: Any? = null,
    val error: Any? = null,
)
