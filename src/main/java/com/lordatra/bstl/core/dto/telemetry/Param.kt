/*
 * Serializable string key and value pair, used as one of an analytics event's items.
 */
package com.lordatra.bstl.core.dto.telemetry

import kotlinx.serialization.Serializable

@Serializable
data class Param(
    val key: String,
    val value: String
)
