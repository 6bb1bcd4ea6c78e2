/*
 * Serializable order line with its quantity, VAT-inclusive unit and line-total prices, and tax
 * percentage.
 */
package com.lordatra.bstl.core.dto.order

import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

@Serializable
data class OrderArticleDto(
    val id: String?,
    val name: String,
    val quantity: Int,
    val unitPriceIncludingVat: PriceDto,
    val itemTotalAmountIncludingVat: PriceDto,
    val taxPercentage: Double,
    val extras: List<OrderExtraDto> = emptyList(),
    val options: List<OrderOptionDto> = emptyList()
)
