/*
 * Pairs a payment provider and method with a sort position and optional invoice companies, for
 * serialized exchange.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable
import paymentmethod.PaymentMethod
import paymentmethod.PaymentMethodSerializer

@Serializable
data class PaymentProviderMethod(
    @Serializable(with = PaymentProviderTypeSafeSerializerIncoming::class)
    val provider: PaymentProviderType,
    @Serializable(with = PaymentMethodSerializer::class)
    val paymentMethod: PaymentMethod,
    val lordatraInvoiceCompanies: List<LordatraInvoiceCompanyResponse> = emptyList(),
    val sortOrder: Int
)
