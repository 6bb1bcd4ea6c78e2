/*
 * Carries a campaign code and its validity; unrecognized validation error strings decode to
 * UNKNOWN instead of throwing.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
data class CampaignCodeResponse(
    val code: String,
    val valid: Boolean,
    @Serializable(with = CampaignCodeValidationErrorSafeSerializer::class)
    val validationError: CampaignCodeValidationError? = null
)
