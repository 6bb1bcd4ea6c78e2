package app.pages.ui

/** The page screen state: connectivity, readiness and the cart badge. */
data class MainState(
    val isOffline: Boolean = false,
    val isAppReady: Boolean = false,
    val cartBadgeCount: Int? = null,
)
