package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

/**
 * [value] is the provider's id on the wire (PaymentProviderTypeSafeSerializerIncoming reads it).
 */
@Serializable
enum class PaymentProviderType(val value: String) {
    REEPAY("reepay"),
    SIMULATOR("simulator"),
    UNKNOWN("unknown"),
    LORDATRA_INVOICE("lordatra_invoice"),
}
