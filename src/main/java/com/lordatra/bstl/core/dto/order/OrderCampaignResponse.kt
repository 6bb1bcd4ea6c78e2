/*
 * Serializable campaign applied to an order, with its discount amount; code defaults to null when
 * absent.
 */
package com.lordatra.bstl.core.dto.order

import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

@Serializable
data class OrderCampaignResponse(
    val name: String,
    val discountAmount: PriceDto,
    val code: String? = null
)
