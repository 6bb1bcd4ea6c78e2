/*
 * Holds a user token; unlike the other DTOs here, not @Serializable.
 */
package com.lordatra.bstl.core.dto.user

data class UserTokenDto(
    val userToken: String,
)
