/*
 * Checks the coroutine context of the OkHttp-backed Ktor engine and that it closes only once, then
 * builds its OkHttpClient from a Ktor timeout config to check the mapped timeouts.
 */
package okhttp

import app.placedetails.MenuFunctionReference
import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Ktor engine over OkHttp runs its calls in its own context and closes once. */
class OkHttpEngineTest {
    /**
     * An empty anonymous subclass is enough to get an instance.
     */
    private val engine = object : OkHttpEngine() {}

    @Test
    fun closingCompletesTheEngineJobAndASecondCloseIsANoOp() {
        val job = engine.coroutineContext[Job]!!
        assertFalse(job.isCompleted)
        assertEquals("ktor-okhttp-context", engine.coroutineContext[kotlinx.coroutines.CoroutineName]!!.name)

        engine.close()
        engine.close()

        assertTrue(job.isCompleted)
        // The closed field is 1 rather than 2, so the second close changed nothing.
        assertEquals(1, OkHttpEngine.CLOSED_UPDATER.get(engine))
    }

    @Test
    fun socketTimeoutSetsReadAndWriteAndAnInfiniteTimeoutIsZero() {
        // MenuFunctionReference kind 5 builds the engine's OkHttpClient from the timeout config.
        val createClient = MenuFunctionReference(1, b8.h(b8.h.Config {}), b8.h::class.java, "createOkHttpClient", "", 0, 5)
        val client = createClient(HttpTimeoutConfig(connectTimeoutMillis = 30_000L, socketTimeoutMillis = Long.MAX_VALUE)) as OkHttpClient
        // Long.MAX_VALUE as the socket timeout becomes 0 for both read and write, which OkHttp
        // treats as no timeout, while connect keeps its 30 seconds.
        assertEquals(listOf(30_000, 0, 0), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
    }
}
