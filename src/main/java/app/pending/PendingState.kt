package app.pending

/** The payment provider and contact details pending for the order. */
typealias PendingState = app.checkout.ui.PendingState
