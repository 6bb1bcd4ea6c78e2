/*
 * The lowest Android app version required, with an optional store link.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class AppMinimumRequiredVersionAndroidResponse(
    val minimumRequiredAppVersion: String,
    val playStoreUrl: String? = null
)
