/*
 * Asks tipRepository to clear the ready time and ignores the given scope. On failure it logs the
 * error, clears getReadyTimeCallback in state, then sends a connection-error toast. Success
 * changes nothing.
 */
package app.checkout.ui

import app.result.Outcome.Failure
import app.result.Outcome.Success
import kotlinx.coroutines.CoroutineScope

class ReadyTimeLoader(
    val owner: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (val result = owner.tipRepository.clearReadyTime()) {
            is Failure -> {
                owner.troggler.logError(
                    "Could not clear ready time, this should not be able to happen",
                    result.error
                )
                owner.updateState { copy(getReadyTimeCallback = null) }
                owner.sendEvent(
                    ShowToastEvent(
                        Toast(
                            message = owner.resources.getString(R.string.error_message_connection)
                        )
                    )
                )
            }

            is Success<*> -> {
            }
        }
    }
}
