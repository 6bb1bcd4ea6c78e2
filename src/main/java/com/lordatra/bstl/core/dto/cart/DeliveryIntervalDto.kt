package com.lordatra.bstl.core.dto.cart

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * One window in which an order can be ready, cut in slots of [slotTimeInMinutes].
 */
@Serializable
data class DeliveryIntervalDto(
    val slotTimeInMinutes: Int,
    val start: Instant,
    val end: Instant,
)
