package app.cart.options

import app.checkout.ui.CheckoutPaymentMethod

/** A way to pay offered at checkout. */
sealed class DeliveryOptionItem(val paymentMethod: CheckoutPaymentMethod)

/** Paid now with a fixed method (card, invoice, direct). */
class FixedOption(paymentMethod: CheckoutPaymentMethod) : DeliveryOptionItem(paymentMethod)

/** Paid at a later time (e.g. on pickup). */
class TimedOption(paymentMethod: CheckoutPaymentMethod) : DeliveryOptionItem(paymentMethod)

/** Paid with a wallet app. */
class WalletOption(paymentMethod: CheckoutPaymentMethod) : DeliveryOptionItem(paymentMethod)
