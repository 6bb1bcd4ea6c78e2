/*
 * Serializable response holding a list of order messages under a messages field.
 */
package com.lordatra.bstl.core.dto.orderMessage

import kotlinx.serialization.Serializable

@Serializable
data class OrderMessageListingResponse(val messages: List<OrderMessageResponse>)
