package com.lordatra.bstl.core.dto.image

import kotlinx.serialization.Serializable

/**
 * Image URLs by aspect ratio; the keys are the ratio names the backend sends.
 */
@Serializable
data class ImageMapDto(
    val ONE_BY_ONE: String? = null,
    val SIXTEEN_BY_NINE: String? = null,
)
