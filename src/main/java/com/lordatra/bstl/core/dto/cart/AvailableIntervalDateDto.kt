package com.lordatra.bstl.core.dto.cart

import F9.f
import kotlinx.serialization.Serializable
import z9.o_2

/**
 * Date is converted by serializer f; intervals has no default, so decoding requires it.
 */
@Serializable
data class AvailableIntervalDateDto(
  @Serializable(with = f::class) val date: o_2,
    val intervals: List<DeliveryIntervalDto>
)
