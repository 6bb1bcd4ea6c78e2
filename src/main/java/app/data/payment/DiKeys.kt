package app.data.payment

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias PaymentDataSource = app.checkout.mapping.PaymentGateway
typealias PaymentMapper = app.checkout.ui.CartSource
typealias PaymentMethodStore = app.payments.PaymentProviderStore
typealias PaymentRepository = app.billing.PaymentService
