package app.refresh

/** Pull-to-refresh state of a screen. */
data class RefreshState(val refreshing: Boolean = false) {
    fun copyWithRefreshing(refreshing: Boolean) = copy(refreshing = refreshing)
}
