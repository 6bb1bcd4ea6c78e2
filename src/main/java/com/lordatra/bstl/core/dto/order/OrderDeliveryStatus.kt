/*
 * Order preparation states; order DTOs decode them through OrderDeliveryStatusSafeSerializer.
 */
package com.lordatra.bstl.core.dto.order

import kotlinx.serialization.Serializable

@Serializable
enum class OrderDeliveryStatus { CREATED, PREPARING, READY, READY_TO_DELIVER, DENIED, DELETED, UNKNOWN }
