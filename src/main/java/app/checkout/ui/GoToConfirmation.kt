/*
 * Immutable value carrying an order's id, number, place name and optional ready time for
 * confirmation.
 */
package app.checkout.ui

data class GoToConfirmation(
    val orderId: String,
    val orderNumber: String,
    val placeName: String,
    val readyAt: String?
) : EmptyContentBase()
