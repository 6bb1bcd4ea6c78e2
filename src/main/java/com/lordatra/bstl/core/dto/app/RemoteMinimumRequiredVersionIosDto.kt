/*
 * Holds the iOS minimum-version entry and copies it field for field into the app-side iOS
 * response.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMinimumRequiredVersionIosDto(
    val minimumRequiredAppVersion: String,
    val appStoreUrl: String?,
) {
    /**
     * appStoreUrl stays nullable and passes through unchanged, null included.
     */
    fun toAppMinimumRequiredVersionIosDto(): AppMinimumRequiredVersionIosResponse {
        return AppMinimumRequiredVersionIosResponse(
            minimumRequiredAppVersion = minimumRequiredAppVersion,
            appStoreUrl = appStoreUrl,
        )
    }
}
