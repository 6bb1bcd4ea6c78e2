// Stands in for the R8-merged static holder Hc.j_2: K(stream) is kotlin.io.ByteStreamsKt.readBytes; p(engine, parentJob)
// is the static form of Ktor's engine createCallContext (the engine's context + a child job of the caller's job + the
// call-context name).
package Hc

import kotlinx.coroutines.Job
import java.io.InputStream
import kotlin.coroutines.CoroutineContext

object j_2 {
    @JvmStatic
    fun K(stream: InputStream): ByteArray = stream.readBytes()

    @JvmStatic
    suspend fun p(engine: okhttp.HttpEngine?, parentJob: Job?): CoroutineContext =
        engine!!.coroutineContext + Job(parentJob) + okhttp.HttpClientKeys.CALL_CONTEXT_KEY
}
