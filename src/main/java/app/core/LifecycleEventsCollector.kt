/*
 * Passes MainViewModel events to a callback only while the activity is at least STARTED.
 * flowWithLifecycle cancels collection below that state and restarts it from upstream when the
 * activity returns.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.flowWithLifecycle
import app.callbacks.MainActivityModel as MainViewModel

internal class LifecycleEventsCollector(
    private val eventsSource: MainViewModel,
    private val owner: ComponentActivity,
    private val collector: (Any?) -> Unit,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectLifecycleEvents() {
        eventsSource.getEventsFlow()
            .flowWithLifecycle(owner.lifecycle)
            .collect(collector)
    }
}
