/*
 * Serializable validation message; its default makes the field optional when decoding.
 */
package com.lordatra.bstl.core.dto.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderValidationDto(
    val message: String = ""
)
