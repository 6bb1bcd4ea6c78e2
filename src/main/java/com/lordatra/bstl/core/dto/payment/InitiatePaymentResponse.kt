/*
 * Holds the reply to a request to start a payment, serialized with kotlinx.serialization.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

/**
 * redirectUrl may be null; redirectType and paymentStatus each use their own custom serializer.
 */
@Serializable
data class InitiatePaymentResponse(
    val orderId: String,
    val providerOrderId: String,
    val redirectUrl: String?,
    @Serializable(with = RedirectTypeSafeSerializer::class)
    val redirectType: RedirectType,
    @Serializable(with = PaymentStatusSafeSerializer::class)
    val paymentStatus: PaymentStatus
)
