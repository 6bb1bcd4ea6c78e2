package ui.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

/** Reports a list's scroll position (first visible item, its offset) to [onScroll] while [track] runs. */
class LazyListScrollTracker(private val lazyListState: LazyListState, private val onScroll: (Int, Int) -> Unit) {
    suspend fun track() {
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
            .collect { (index, offset) -> onScroll(index, offset) }
    }
}
