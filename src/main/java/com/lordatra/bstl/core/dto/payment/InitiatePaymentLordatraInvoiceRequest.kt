/*
 * Body of an invoice payment, with the customerId and contactId pair that
 * LordatraInvoiceCompanyResponse carries.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class InitiatePaymentLordatraInvoiceRequest(
    val customerId: String,
    val contactId: String,
)
