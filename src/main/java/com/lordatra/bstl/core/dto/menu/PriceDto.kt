package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

/**
 * An amount in cents (minor units) and its currency.
 */
@Serializable
data class PriceDto(
    val cents: Int,
    val currency: LocalCurrency,
)
