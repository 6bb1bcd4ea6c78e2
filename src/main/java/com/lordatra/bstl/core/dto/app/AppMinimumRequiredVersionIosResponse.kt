/*
 * Carries the iOS minimum required app version; an absent store URL decodes as null.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class AppMinimumRequiredVersionIosResponse(
    val minimumRequiredAppVersion: String,
    val appStoreUrl: String? = null
)
