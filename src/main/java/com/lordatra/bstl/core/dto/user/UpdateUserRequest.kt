/*
 * Serializable user update request in which only phoneNumber may be null, and UserLocale must
 * itself be serializable.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequest(
    val name: String,
    val emailAddress: String,
    val phoneNumber: String?,
    val locale: UserLocale
)
