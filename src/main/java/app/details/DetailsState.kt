package app.details

/** A details screen's requests to its host (navigate, reload, share, close, finish) and its collapsible header. */
data class DetailsState(
    val header: Header = Header(),
    val pendingMessage: String? = null,
    val isNavigationRequested: Boolean = false,
    val isErrorVisible: Boolean = false,
    val isReloadRequested: Boolean = false,
    val isShareRequested: Boolean = false,
    val isCloseRequested: Boolean = false,
    val isFinishRequested: Boolean = false,
    /** The item chosen for the item sheet, null while none is. */
    val item: app.items.Item? = null,
) {
    /** The item the item sheet shows, null while none is chosen. */
    fun selectedItem(): app.items.Item? = item

    data class Header(val title: String? = null, val isCollapsed: Boolean = false)
}
