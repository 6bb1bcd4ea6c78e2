/*
 * Handles an unconfirmed payment by logging it, setting checkout to Cancelled and showing the
 * given string resource as a toast. Timeouts are reported instead of being logged as errors.
 */
package app.checkout.ui

import app.ui.toast.Toast
import result.KioskException

internal suspend fun CheckoutViewModel.paymentFailure(
    result: KioskException,
    orderId: String,
    stringId: Int
) {
    if (result is KioskException.Timeout) {
        troggler.report("Payment confirmation timeout", result, "orderId" to orderId)
    } else {
        troggler.error("Payment was not confirmed", result, "orderId" to orderId)
    }
    updateState { copy(type = CheckoutState.Type.Cancelled) }
    val message = resources.getString(stringId)
    sendEvent(ShowToast(Toast(message)))
}
