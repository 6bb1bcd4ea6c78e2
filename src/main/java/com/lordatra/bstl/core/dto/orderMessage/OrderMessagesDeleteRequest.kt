/*
 * Serializable request body listing the ids of the order messages to delete.
 */
package com.lordatra.bstl.core.dto.orderMessage

import kotlinx.serialization.Serializable

@Serializable
data class OrderMessagesDeleteRequest(
	val messageIds: List<String>
)
