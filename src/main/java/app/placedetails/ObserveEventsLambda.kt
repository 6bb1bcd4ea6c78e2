package app.placedetails

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ObserveEventsLambda(
    private val sheetState: SheetState
) {
    /**
     * The scope argument is ignored; sheetState.hide() runs in the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
