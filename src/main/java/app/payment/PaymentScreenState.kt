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

/** One saved payment method of the user; [id] keys its row. */
data class PaymentMethod(val id: String, val name: String)
