package navigation

import androidx.lifecycle.SavedStateHandle

/** The sign-in screen's arguments: a pending sign-in link, and the route sign-in was opened from. */
class DynamicLinkStore(private val savedStateHandle: SavedStateHandle) {
    val pendingLink: String? get() = savedStateHandle.get<String>("DYNAMIC_LINK")
    val originRoute: String? get() = savedStateHandle.get<String>("ORIGIN_ROUTE")
}
