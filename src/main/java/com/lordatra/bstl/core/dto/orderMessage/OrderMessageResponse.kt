/*
 * Serializable data for one order message, including its creation time and read state.
 */
package com.lordatra.bstl.core.dto.orderMessage

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class OrderMessageResponse(
	val id: String,
	val title: String,
	val createdAt: Instant,
	val message: String,
	val placeName: String?,
	val read: Boolean
)
