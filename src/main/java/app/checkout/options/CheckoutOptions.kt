package app.checkout.options

/** The payment settings of the cart and the consent text to show. */
data class CheckoutOptions(val config: PaymentConfig, val consents: Consents)

data class PaymentConfig(val isPaymentLoading: Boolean, val isPaymentEnabled: Boolean, val consentRequired: Boolean) {
    fun requiresConsents(): Boolean = consentRequired
}

data class Consents(val text: String?)
