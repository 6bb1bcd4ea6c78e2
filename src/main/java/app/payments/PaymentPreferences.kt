package app.payments

import app.checkout.OptionSelection

/** What the checkout keeps between sessions: where sign-in started, and the last chosen payment provider. */
interface PaymentPreferences {
    fun getLoginOriginRoute(): String?
    fun savePaymentProvider(selection: OptionSelection?)
}
