package app.placedetails

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ObserveEventsLambda(
    private val eventFlow: SheetState
) {
    /**
     * The scope argument is ignored; eventFlow.hide() runs in the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        eventFlow.hide()
    }
}
