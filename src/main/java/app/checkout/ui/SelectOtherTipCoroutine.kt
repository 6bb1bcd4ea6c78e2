package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class SelectOtherTipCoroutine(
    val callbacks: LazyListState,
    val tips: List<*>) : suspend (CoroutineScope) -> Unit {
    constructor(callbacks: LazyListState, tips: List<*>, unused: Any?) : this(callbacks, tips)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val tip = StateViewModel.TipB
        // Scrolls so that the first entry equal to TipB is brought into view.
        val indexOf = tips.indexOf(tip)
        callbacks.scrollToItem(indexOf)
    }
}
