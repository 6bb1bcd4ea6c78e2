/*
 * Acts as a one-argument function that, by kind, opens the terms link from a CheckoutState, stores
 * a string and sets a flag, or cancels an OkHttp Call. As an OkHttp Callback it resumes a
 * coroutine continuation with the Response or with the IOException as a failure.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

// Shared callback: value updates, call cancellation and HTTP results resumed into a continuation.
class CallbackHandler(
    val kind: Int,
    val target: Any?,
    val continuation: Any?
) : (Any?) -> Unit, Callback {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> (target as SheetViewModel).openLink((continuation as CheckoutState).termsUrl)
            1 -> {
                (target as MutableState<String>).value = t as String
                (continuation as MutableState<Boolean>).value = true
            }
            else -> {
                try {
                    (target as Call).cancel()
                } catch (ignore: Throwable) {
                }
            }
        }

    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a call that was cancelled is dropped without resuming the continuation.
        if (call.isCanceled()) return
        (this.continuation as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        (this.continuation as CancellableContinuation<Any?>).resume(response)
    }
}
