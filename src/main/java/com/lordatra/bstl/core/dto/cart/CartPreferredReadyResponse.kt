package com.lordatra.bstl.core.dto.cart

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The ready time asked for ([time], null for as soon as possible), whether the place requires one,
 * and the days with the windows that can be chosen.
 */
@Serializable
data class CartPreferredReadyResponse(
    val time: Instant? = null,
    val timeRequired: Boolean = false,
    val availableIntervalDates: List<AvailableIntervalDateDto> = emptyList(),
)
