/*
 * Sends the ClearSession tracking event through the payment repository.
 */
package app.checkout.ui

import tracking.ClearSession

internal suspend fun CheckoutViewModel.clearSession() = paymentRepository.sendEvent(
    ClearSession
)
