/*
 * The start page's heading text; the subtitle may be missing.
 */
package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class AppStartPageStringsDto(
    val title: String,
    val subtitle: String? = null,
)
