/*
 * Serializable order option with the same four fields as OrderExtraDto; only id may be null.
 */
package com.lordatra.bstl.core.dto.order

import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

@Serializable
data class OrderOptionDto(
    val id: String?,
    val name: String,
    val unitPriceIncludingVat: PriceDto,
    val taxPercentage: Double
)
