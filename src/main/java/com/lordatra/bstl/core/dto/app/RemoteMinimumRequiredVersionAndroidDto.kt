/*
 * The backend's form of the version check; playStoreUrl has no default, so the key must be
 * present.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMinimumRequiredVersionAndroidDto(
    val minimumRequiredAppVersion: String,
    val playStoreUrl: String?,
) {
    /**
     * Copies both fields unchanged; a null URL stays null.
     */
    fun toAppMinimumRequiredVersionAndroidDto() = AppMinimumRequiredVersionAndroidResponse(
        minimumRequiredAppVersion = minimumRequiredAppVersion,
        playStoreUrl = playStoreUrl,
    )
}
