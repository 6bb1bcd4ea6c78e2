package app.pages.ui

/** The main page's state: its sheets, receipt, tables, offline flag, readiness and cart badge. */
data class MainState(
    val showCreateOrderSheet: Boolean = false,
    val state: Any? = null,
    val showReceipt: Boolean = false,
    val manageTables: List<*> = emptyList<Any?>(),
    val isOffline: Boolean = false,
    val isAppReady: Boolean = false,
    val cartBadgeCount: Int? = null,
    /** The page list's load error, its loading flag and its rows. */
    val error: String? = null,
    val isLoading: Boolean = false,
    val items: List<app.checkout.ui.Item> = emptyList(),
)
