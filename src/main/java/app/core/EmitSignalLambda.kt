/*
 * Collects the flow straight into the given collector, so each value is emitted there; invoke
 * suspends until the flow completes.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmitSignalLambda(
    private val flow: Flow<Any?>,
    private val event: FlowCollector<Any?>
) {
    suspend operator fun invoke() {
        flow.collect(event)
    }
}
