/*
 * Groups the Android and iOS minimum-version payloads; decoding fails if either platform object is
 * missing.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class AppMinimumRequiredVersionResponse(
    val android: AppMinimumRequiredVersionAndroidResponse,
    val ios: AppMinimumRequiredVersionIosResponse
)
