// Stands in for the R8-merged static holder Hc.j_2: p(engine, parentJob) is the static form of Ktor's engine
// createCallContext (the engine's context + a child job of the caller's job + the call-context name).
package Hc

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object j_2 {
    @JvmStatic
    suspend fun p(engine: okhttp.HttpEngine?, parentJob: Job?): CoroutineContext =
        engine!!.coroutineContext + Job(parentJob) + okhttp.HttpClientKeys.CALL_CONTEXT_KEY
}
