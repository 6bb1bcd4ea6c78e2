/*
 * Builds WorkerParameters by hand, with one single-thread executor as both the background and task
 * executor. It then runs FirebaseMessageWorker once through startWork and expects success within
 * ten seconds.
 */
package se.lordatra.bstl.services

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs FirebaseMessageWorker outside WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessageWorkerTest {
    @Test
    fun workSucceeds() {
        // A single thread serves as both the worker's background executor and its task executor,
        // and is shut down at the end.
        val executor = Executors.newSingleThreadExecutor()
        // The two ints are the run attempt count and the generation. Both updaters throw, so any
        // progress or foreground call by the worker fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val worker = FirebaseMessageWorker(ApplicationProvider.getApplicationContext(), params)

        // get() throws TimeoutException if the future has not completed within 10 seconds.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS))
        executor.shutdown()
    }
}
