/*
 * Collects the flow and passes each value to the suspend handler, one at a time in emission order.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class EmitEventsLambda(
    private val flow: Flow<Any?>,
    private val handler: suspend (Any?) -> Unit
) {
    suspend operator fun invoke() {
        flow.collect { handler(it) }
    }
}
