/*
 * Serializable request that carries one non-null token string to delete.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessagingTokenRequest(
    val token: String
)
