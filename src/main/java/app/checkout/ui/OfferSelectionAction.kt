/*
 * Persists the user's choice on one offer and reacts to the result. The offer's current selection
 * flag is mapped to an offer state and sent through the view model's receipt repository. On
 * success it checks whether the returned status list marks this offer as locked by another party
 * and shows a toast if so. On failure it logs the error, flips the selection of selectedOffer and
 * shows a toast built from the error code.
 */
package app.checkout.ui

import app.R
import app.errors.describeError
import app.offers.OfferState
import app.offers.OfferStatus
import app.result.Outcome.Failure
import app.result.Outcome.Success
import app.ui.toast.Toast
import kotlinx.coroutines.CoroutineScope

internal class OfferSelectionAction(
    private val viewModel: CheckoutViewModel,
    private val offer: UserOffer,
    private val selectedOffer: UserOffer,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CheckoutViewModel, offer: UserOffer, selectedOffer: UserOffer, unused: Any?) : this(viewModel, offer, selectedOffer)

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the action runs, so true sends ACTIVE and false sends INACTIVE.
        val result = offer.selected.value.let { if (it) OfferState.ACTIVE else OfferState.INACTIVE }
            .let { viewModel.receiptRepository.setUserOffer(offer.id, it) }
        when(result) {
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                (result.value as List<OfferStatus>)
                    .firstOrNull { it.id == offer.id }
                    .also {
                        // Only LOCKED_BY_OTHER leads to a toast; any other state does nothing.
                        if (it?.state == OfferState.LOCKED_BY_OTHER) viewModel.sendEvent(ShowToastEvent(Toast(message = viewModel.resources.getString(R.string.receipt_receipt_selection_locked_text))))
                    }
            }
            is Failure -> {
                viewModel.troggler.logError("Unable to set user offer", result.error, "offerId" to offer.id)
                // Revert the selection the user just made
                selectedOffer.selected.value = !selectedOffer.selected.value
                viewModel.sendEvent(ShowToastEvent(Toast(message = describeError(viewModel.priceFormatter, result.error.code))))
            }
        }
    }

}
