/*
 * An order's payment states, from created through paid to refunded, or unknown.
 */
package app.payment

enum class PaymentState { CREATED, PAYMENT_INITIALIZED, PAID, CANCELED, REFUNDED, UNKNOWN }
