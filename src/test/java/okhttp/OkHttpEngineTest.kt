package okhttp

import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J77: the Ktor engine over OkHttp runs its calls in its own context and closes once. */
class OkHttpEngineTest {
    private val engine = object : OkHttpEngine() {}

    @Test
    fun closingCompletesTheEngineJobAndASecondCloseIsANoOp() {
        val job = engine.coroutineContext[Job]!!
        assertFalse(job.isCompleted)
        assertEquals("ktor-okhttp-context", engine.coroutineContext[kotlinx.coroutines.CoroutineName]!!.name)

        engine.close()
        engine.close()

        assertTrue(job.isCompleted)
        assertEquals(1, OkHttpEngine.CLOSED_UPDATER.get(engine))
    }
}
