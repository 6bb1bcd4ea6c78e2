/*
 * Serializable pairing of one instant with its delivery intervals, the instant encoded as ISO-8601
 * text.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.datetime.serializers.InstantIso8601Serializer as f
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as o_2

@Serializable
data class AvailableIntervalDateDto(
  @Serializable(with = f::class) val date: o_2,
    val intervals: List<DeliveryIntervalDto>
)
