package app.payments

/** The saved payment choice under the name the service module binds it with. */
typealias PaymentProvider = PaymentProviderStore
