/*
 * The cart's tip: the current amount, the highest tip allowed and the preset tip choices.
 */
package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.menu.PriceDto
import kotlinx.serialization.Serializable

@Serializable
data class CartTipInfoDto(
    val tipAmount: PriceDto,
    val maxTipAmountAllowed: PriceDto,
    val fixedTips: List<FixedTipOptionDto> = emptyList(),
)
