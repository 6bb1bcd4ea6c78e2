// Stands in for a kotlinx.coroutines job under its obfuscated name n9.j0_2, reached through a bound reference whose
// c(cause) ends the job: a null cause completes it normally, any other cause cancels it with that cause.
package n9

import kotlinx.coroutines.CompletableJob

class j0_2(private val job: CompletableJob) {
    fun c(cause: Throwable?) {
        if (cause == null) job.complete() else job.completeExceptionally(cause)
    }
}
