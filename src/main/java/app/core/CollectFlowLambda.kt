/*
 * Collects the wrapped flow to completion when invoked, discarding every value it emits.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectFlowLambda(
    private val inputFlow: Flow<Any?>
) {
    suspend operator fun invoke() {
        inputFlow.collect()
    }
}
