/*
 * Serializable order user in which only locale is required when decoding; missing contact fields
 * become null and missing tokens an empty list.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
data class OrderUserDto(
    val name: String? = null,
    val emailAddress: String? = null,
    val phoneNumber: String? = null,
    val locale: String,
    val messagingTokens: List<String> = emptyList(),
)
