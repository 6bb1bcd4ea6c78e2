/*
 * Builds the suspend function that BaseViewModel's collectOnMain uses: Success data goes to
 * onSuccess, and a Failure reason goes to onFailure.
 */
package app.core

import app.result.Outcome.Failure
import app.result.FailureReason
import app.result.Outcome
import app.result.Outcome.Success

internal fun <T> ResultDispatchLambda(
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (FailureReason) -> Unit
): suspend (Outcome<T>) -> Unit = {
    when (it) {
        is Success -> onSuccess(it.data)
        is Failure -> onFailure(it.reason)
    }
}
