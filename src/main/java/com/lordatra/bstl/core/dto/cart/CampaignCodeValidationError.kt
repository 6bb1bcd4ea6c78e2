/*
 * Campaign code validation outcomes; each travels as its constant's name.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
enum class CampaignCodeValidationError { UNKNOWN, INVALID, NOT_VALID_YET, EXPIRED, ALREADY_USED, MAXIMALLY_USED }
