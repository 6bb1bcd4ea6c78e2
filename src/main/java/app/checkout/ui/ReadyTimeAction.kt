/*
 * Sends the chosen ready time to the tip repository. Success changes nothing. Failure logs the
 * requested time, resets the chooser, disables payment options, shows an error toast and starts a
 * new load.
 */
package app.checkout.ui

import app.errors.describeError
import app.result.Outcome.Failure
import app.result.Outcome.Success
import app.time.InstantValue
import app.ui.toast.Toast
import kotlinx.coroutines.CoroutineScope

class ReadyTimeAction(
    private val viewModel: CheckoutViewModel,
    private val readyTime: InstantValue,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CheckoutViewModel, readyTime: InstantValue, unused: Any?) : this(viewModel, readyTime)


    override suspend fun invoke(scope: CoroutineScope) {
        when(val result = viewModel.tipRepository.setReadyTime(readyTime)) {
            is Success<*> -> {
                // Do nothing.
            }
            is Failure -> {
                viewModel.troggler.logError("Ready time not possible", result.error, "preferredTime" to readyTime)
                // Replaces the chooser with a fresh default instance, which drops the rejected
                // choice, and disables payment options in the same state update.
                viewModel.updateState { copy(preparationTimeChooser = PreparationTimeChooser(), paymentOptionsDisabled = true) }
                viewModel.sendEvent(ShowToastEvent(Toast(message = describeError(viewModel.priceFormatter, result.error.code))))
                // Starts LoadReadyTimeAction through launchMain after the reset and the toast,
                // rather than awaiting it here.
                viewModel.launchMain(loader = LoadReadyTimeAction(viewModel))
            }
        }
    }
}
