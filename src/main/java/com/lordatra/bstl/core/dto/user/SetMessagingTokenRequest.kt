/*
 * Serializable request that carries one non-null token string to set.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class SetMessagingTokenRequest(
    val token: String
)
