package app.payment

import app.ui.dialog.Dialog

/**
 * The saved-payment-methods screen (not the order's [PaymentState]): loading, an error text, an open
 * dialog, a removal under way, and whether it has finished.
 */
data class PaymentScreenState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val dialog: Dialog? = null,
    val isProcessing: Boolean = false,
    val isCompleted: Boolean = false,
)

/**
 * The row that StateReducer kind 27 keys by its id: that kind is the places list's key selector (ScreenLambda
 * kind 11's KeySelectorLambda(27)), so its row is the places list's row.
 */
typealias PaymentMethod = places.PlaceItem
