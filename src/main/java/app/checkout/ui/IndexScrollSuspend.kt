/*
 * Finds ScrollTargetRow in items by equality and passes that index to
 * listState.requestScrollToItem. The coroutine scope argument and the extra constructor argument
 * are not used.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to the position of [ScrollTargetRow] among [items]. */
class IndexScrollSuspend(
    val listState: LazyListState,
    val items: List<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(listState: LazyListState, items: List<Any?>, unused: Any?) : this(listState, items)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val index = items.indexOf(ScrollTargetRow)
        listState.requestScrollToItem(index)
    }
}
