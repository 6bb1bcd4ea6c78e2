package ui.components

import androidx.compose.runtime.MutableState

/** Compose state reads that compiled-form callers make through ComposeHelpers. */
object ComposeHelpers {
    /** The Boolean held by [state]. */
    @JvmStatic
    fun getBooleanValue(state: MutableState<Any?>): Boolean = state.value as Boolean
}
