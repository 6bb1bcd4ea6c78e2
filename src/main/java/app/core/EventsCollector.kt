/*
 * Collects a StateViewModel's events with collectLatest, using the callback held in a Compose
 * MutableState.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

internal class EventsCollector(
    private val eventsSource: StateViewModel<*>,
    private val callbackState: MutableState<suspend (Any?) -> Unit>,
) {

    suspend fun collectEvents() {
        // The callback is read once, when this call starts, so replacing it later does not affect
        // this collection. A new event cancels an unfinished callback.
        eventsSource.getEventsFlow().collectLatest(callbackState.value)
    }
}
