package app.billing

/** The checkout's payment start, which the card payment service implements; the service module binds it under this name. */
typealias PaymentServiceImpl = app.checkout.ui.PaymentService

/** The payment repository, registered in the repository module. */
interface PaymentRepository
class PaymentRepositoryImpl : PaymentRepository
