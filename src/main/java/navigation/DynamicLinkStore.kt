package navigation

import androidx.lifecycle.SavedStateHandle

/** The sign-in screen's arguments: a pending sign-in link (the sign-in graph's emailLink), and the route sign-in was opened from. */
class DynamicLinkStore(private val savedStateHandle: SavedStateHandle) {
    val pendingLink: String? get() = savedStateHandle.get<String>("emailLink")
    val originRoute: String? get() = savedStateHandle.get<String>("ORIGIN_ROUTE")
}
