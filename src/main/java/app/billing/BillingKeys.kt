package app.billing

/** The card payment service under the name the service module binds it with. */
typealias PaymentServiceImpl = PaymentService

/** The payment repository, registered in the repository module. */
interface PaymentRepository
class PaymentRepositoryImpl : PaymentRepository
