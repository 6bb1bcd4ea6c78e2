/*
 * Scrolls the list to the position that TipRow.TipB holds in tips. The index in tips is used
 * directly as the list item index, so tips must follow the same order as the list's items.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToOtherTipCoroutine(
    val listState: LazyListState,
    val tips: List<*>) : suspend (CoroutineScope) -> Unit {
    constructor(listState: LazyListState, tips: List<*>, unused: Any?) : this(listState, tips)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val tip = TipRow.TipB
        val indexOf = tips.indexOf(tip)
        listState.scrollToItem(indexOf)
    }
}
