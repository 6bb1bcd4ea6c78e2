package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class SelectTipCoroutine(
    val callbacks: LazyListState,
    val tips: List<*>) : suspend (CoroutineScope) -> Unit {
    constructor(callbacks: LazyListState, tips: List<*>, unused: Any?) : this(callbacks, tips)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val tip = StateViewModel.TipA
        // Scrolls so that the first entry equal to TipA is brought into view.
        val indexOf = tips.indexOf(tip)
        callbacks.scrollToItem(indexOf)
    }
}
