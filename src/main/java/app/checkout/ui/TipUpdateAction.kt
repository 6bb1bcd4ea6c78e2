/*
 * Sends the tip amount to the order service. Success re-enables payment options. Failure clears
 * the tip in the wait time chooser, disables payment options, shows a fixed tip-failure toast and
 * logs the error with the tip as text.
 */
package app.checkout.ui

import app.R
import app.result.Outcome.Failure
import app.result.Outcome.Success
import app.ui.toast.Toast
import kotlinx.coroutines.CoroutineScope

class TipUpdateAction(
    private val viewModel: CheckoutViewModel,
    private val tip: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(val result = viewModel.orderService.setTip(tip)) {
            is Success<*> -> {
                viewModel.updateState { copy(paymentOptionsDisabled = false) }
            }
            is Failure -> {
                // The tip is cleared and payment options are disabled in a single state update.
                viewModel.updateState { copy(waitTimeChooser = waitTimeChooser.copy(tip = null), paymentOptionsDisabled = true) }
                val message = viewModel.resources.getString(R.string.receipt_receipt_receipt_preparationTime_errors_tipFailure)
                viewModel.sendEvent(ShowToastEvent(Toast(message = message)))
                viewModel.troggler.logError("Unable to set tip", result.error, "tip" to tip.toString())
            }
        }
    }
}
