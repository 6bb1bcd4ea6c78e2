package app.placedetails

import L.D2_2
import kotlinx.coroutines.CoroutineScope

class ObserveStateLambda(
    private val eventFlow: D2_2
) {
    /**
     * The scope parameter is never used; the call runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        eventFlow.b()
    }
}
