package paymentapp

/** The state of a payment started in a payment app. */
enum class PaymentStatus { READY, PROCESSING, CANCELLED, INITIATED, UNKNOWN }
