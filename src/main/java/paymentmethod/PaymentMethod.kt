package paymentmethod

import kotlinx.serialization.Serializable

/**
 * Payment method types in the order the cart mapper matches them by position (APPLE_PAY has no
 * counterpart on Android).
 */
@Serializable(with = PaymentMethodSerializer::class)
enum class PaymentMethod { GOOGLE_PAY, CARD, INVOICE, DIRECT, APPLE_PAY, UNKNOWN }
