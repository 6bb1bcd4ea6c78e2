/*
 * Delivers MainViewModel's state flow to a callback only while the activity is at least STARTED,
 * restarting collection on each return.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.flowWithLifecycle
import app.callbacks.MainActivityModel as MainViewModel

internal class StateFlowCollector(
    private val stateSource: MainViewModel,
    private val owner: ComponentActivity,
    private val collector: (Any?) -> Unit,
) {

    /**
     * Suspends until the flow completes or the caller is cancelled.
     */
    suspend fun collectStateChanges() {
        stateSource.getStateFlow()
            .flowWithLifecycle(owner.lifecycle)
            .collect(collector)
    }
}
