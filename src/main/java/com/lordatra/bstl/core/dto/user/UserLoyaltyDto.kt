/*
 * Loyalty points and optional tier details, carried inside a user.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class UserLoyaltyDto(
    val totalPoints: Int,
    val currentPoints: Int,
    val tier: String?,
    val tierImageUrl: String?
)
