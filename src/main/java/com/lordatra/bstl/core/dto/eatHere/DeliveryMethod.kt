/*
 * How an order reaches the guest; delivery.DeliveryMethod aliases this type.
 */
package com.lordatra.bstl.core.dto.eatHere

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryMethod { DELIVERY_TO_ADDRESS, PICKUP_AT_RESTAURANT, EAT_AT_RESTAURANT }
