/*
 * Handles a confirmed payment: it logs the order, sets checkout to Paid and derives a formatted
 * ready time from the saved pre-order choice. It then sends GoToConfirmation with the cart, the
 * total and that time.
 */
package app.checkout.ui

import formatting.formatTime
import payments.OnlinePaymentAppConfirmationResult

// region Event Handlers

internal suspend fun CheckoutViewModel.paymentSuccess(
    result: OnlinePaymentAppConfirmationResult,
    orderId: String
) {
    troggler.info(
        "Payment successfully paid",
        "orderId" to orderId
    )
    updateState { copy(type = CheckoutState.Type.Paid) }
    val cartItems = result.cartItems
    val preOrderType = savedStateHandle.get<PreOrderType?>("KEY_SELECTED_PRE_ORDER")
    val readyTime = result.run {
        when (preOrderType) {
            // For ASAP or when no choice was saved, a readyIn of 0 gives no ready time; pre-orders
            // always show readyAt.
            null, PreOrderType.ASAP -> when (readyIn) {
                0 -> null
                else -> readyAt.formatTime(paymentDependencies.resources, timeZone)
            }
            PreOrderType.PRE_ORDER -> readyAt.formatTime(paymentDependencies.resources, timeZone)
        }
    }
    sendEvent(
        GoToConfirmation(orderId, cartItems, result.totalPrice, readyTime)
    )
}
