/*
 * Carries the general feature switches and settings for kotlinx.serialization, with guestType read
 * and written through GuestTypeSafeSerializer.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails unless every field is present in the input.
 */
@Serializable
data class AppFeaturesGeneralDto(
    val checkoutMessageEnabled: Boolean,
    val tipEnabled: Boolean,
    val startPageEnabled: Boolean,
    val loyaltyEnabled: Boolean,
    val showMenuSectionList: Boolean,
    @Serializable(with = GuestTypeSafeSerializer::class)
    val guestType: GuestType,
    val b2bEnabled: Boolean,
    val b2bEmailAddress: String,
    val sendFeedbackEnabled: Boolean,
)
