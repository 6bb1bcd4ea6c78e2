/*
 * Holds the request body for starting a payment, read and written through kotlinx.serialization.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable
import paymentmethod.PaymentMethod
import paymentmethod.PaymentMethodSerializer

/**
 * method goes through PaymentMethodSerializer, and lordatraInvoice may be null.
 */
@Serializable
data class InitiatePaymentRequest(
    val paymentProviderId: String,
    val paymentToken: String,
    val acceptUrl: String,
    val cancelUrl: String,
    @Serializable(with = PaymentMethodSerializer::class)
    val method: PaymentMethod,
    val lordatraInvoice: InitiatePaymentLordatraInvoiceRequest?
)
