/*
 * Suspending lambda that scrolls the list back to its first item and then calls reset(false) on
 * the sheet view model. Because scrollToItem suspends, the reset runs only after the scroll has
 * finished.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(
    val listState: LazyListState,
    val sheetState: SheetViewModel
) : suspend (CoroutineScope) -> Unit {
    /** RefreshLaunchLambda's form, with the unused continuation slot. */
    constructor(listState: LazyListState, sheetState: SheetViewModel, unused: Any?) : this(listState, sheetState)


    override suspend fun invoke(coroutineScope: CoroutineScope) {
        listState.scrollToItem(0)
        sheetState.reset(false)
    }
}
