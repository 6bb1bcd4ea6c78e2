package app.checkout.mapping

/** The cart gateway under the name the service module binds it with. */
typealias PaymentGatewayImpl = PaymentGateway
