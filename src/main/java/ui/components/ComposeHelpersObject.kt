package ui.components

import androidx.compose.runtime.MutableState

/** The shared helpers that callers reach as members of ComposeHelpers (the file's functions are top-level). */
object ComposeHelpers {
    /** A lazy value with no locking, for values read on one thread only. */
    @JvmStatic
    fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /** The value of a state that holds a Boolean. */
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean
}
