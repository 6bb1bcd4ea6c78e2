/*
 * Serializable wrapper that carries order history listings under a single orders field.
 */
package com.lordatra.bstl.core.dto.orderHistory

import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryWrapper (
    val orders: List<OrderHistoryListingDto>
)
