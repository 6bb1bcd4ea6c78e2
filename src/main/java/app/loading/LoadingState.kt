package app.loading

/** A screen's plain loading flag. */
data class LoadingState(val isLoading: Boolean)
