package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent as JSON key "locale". Unrecognised locale strings decode to UNKNOWN instead of failing the
 * whole object.
 */
@Serializable
data class UserDto(
    val userId: String,
    val guestId: String?,
    val guestIdPrefixed: String?,
    val name: String,
    val emailAddress: String,
    @SerialName("locale")
    //Something can be sent to the FE, but not recognized, we don't want to break on that
    @Serializable(with = UserLocaleSafeSerializer::class)
    val userLocale: UserLocale,
    val phoneNumber: String?,
    val loyalty: UserLoyaltyDto?
)
