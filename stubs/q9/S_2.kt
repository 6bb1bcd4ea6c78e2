// Stands in for the flow object that kotlinx.coroutines' combine(flow1, flow2, transform) returns (an unsafeFlow in
// FlowKt__ZipKt) under its obfuscated name q9.S_2: hands on to combine. transform is a suspend (a, b) -> R lambda.
package q9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class S_2(flow1: Flow<*>, flow2: Flow<*>, transform: Any) :
    Flow<Any?> by combine(flow1, flow2, transform as suspend (Any?, Any?) -> Any?)
