/*
 * Campaign discount with a name and price; code defaults to null when the payload omits it.
 */
package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

@Serializable
data class CampaignDiscountResponse(
    val name: String,
    val code: String? = null,
    val discountAmount: PriceDto
)
