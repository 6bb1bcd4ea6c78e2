/*
 * Serializable event with a name and its items; items may be absent, giving an empty list.
 */
package com.lordatra.bstl.core.dto.telemetry

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEventDto(
    val eventName: String,
    val items: List<Param> = emptyList()
)
