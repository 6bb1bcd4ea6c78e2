/*
 * Serializable error response body holding keyed errors; an absent field decodes as empty.
 */
package com.lordatra.bstl.core.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDto(val errors: List<ResponseError> = emptyList())
