/*
 * A WorkManager coroutine worker that switches to the IO dispatcher and reports success without
 * doing any other work.
 */
package se.lordatra.bstl.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirebaseMessageWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            return@withContext Result.success()
        }
    }
}
