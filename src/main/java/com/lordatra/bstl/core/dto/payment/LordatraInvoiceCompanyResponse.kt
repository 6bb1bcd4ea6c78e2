/*
 * A company that can be invoiced, with its ids, display name and sort order.
 */
package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class LordatraInvoiceCompanyResponse(
    val customerId: String,
    val contactId: String,
    val name: String,
    val sortOrder: Int,
)
