/*
 * Emits one event into a StateViewModel's internalEvents, suspending while emit does.
 */
package app.core

internal class InternalEventsSender(
    private val stateViewModel: StateViewModel<*>,
    private val event: Any?,
) {

    suspend fun send() {
        stateViewModel
            .internalEvents
            .emit(event)
    }
}
