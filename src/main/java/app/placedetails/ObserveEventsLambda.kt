package app.placedetails

import L.D2_2
import kotlinx.coroutines.CoroutineScope

class ObserveEventsLambda(
    private val eventFlow: D2_2
) {
    /**
     * The scope argument is ignored; eventFlow.b() runs in the calling coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        eventFlow.b()
    }
}
