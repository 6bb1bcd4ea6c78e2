package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

/**
 * The app's links (terms, privacy) by name.
 */
@Serializable
data class AppLinksDto(
    val terms: String? = null,
    val privacy: String? = null,
)
