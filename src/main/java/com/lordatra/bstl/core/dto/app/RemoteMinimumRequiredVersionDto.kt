/*
 * Carries the serialized minimum-version payload, which requires both platform entries, and maps
 * it to the app's response type.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMinimumRequiredVersionDto(
    val android: RemoteMinimumRequiredVersionAndroidDto,
    val ios: RemoteMinimumRequiredVersionIosDto,
) {
    /**
     * Each platform goes through its own mapper; both fields are non-null, so no fallback is
     * needed.
     */
    fun toAppMinimumRequiredVersionDto(): AppMinimumRequiredVersionResponse {
        return AppMinimumRequiredVersionResponse(
            android = android.toAppMinimumRequiredVersionAndroidDto(),
            ios = ios.toAppMinimumRequiredVersionIosDto()
        )
    }
}
