// Stands in for the R8 lambda group W7.a_2 (class id 3): the lazy initializer of a Ktor engine's coroutine context,
// as Ktor's HttpClientEngineBase builds it: a silent supervisor job + the engine's dispatcher + "<engineName>-context".
package W7

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class a_2(private val engine: okhttp.OkHttpEngine, private val classId: Int) : () -> CoroutineContext {
    override fun invoke(): CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, _ -> } + engine.dispatcher + CoroutineName("${engine.engineName}-context")
}
