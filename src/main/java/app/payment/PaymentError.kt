package app.payment

/** A payment that failed, with the provider's [message]. */
data class PaymentError(val message: String?)
