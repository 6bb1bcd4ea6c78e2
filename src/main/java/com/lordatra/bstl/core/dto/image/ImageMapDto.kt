package com.lordatra.bstl.core.dto.image

import kotlinx.serialization.Serializable

/**
 * Image URLs by aspect ratio; the keys are the ratio names the backend sends.
 */
@Serializable
data class ImageMapDto(
    val ONE_BY_ONE: String? = null,
    val SIXTEEN_BY_NINE: String? = null,
) {
    /** The URL for [size] (falling back to the other ratio); every layout uses the same URL. */
    fun url(size: app.model.ArticleSize, layout: app.model.ArticleLayout): String? =
        if (size == app.model.ArticleSize.SIXTEEN_BY_NINE) SIXTEEN_BY_NINE ?: ONE_BY_ONE else ONE_BY_ONE ?: SIXTEEN_BY_NINE
}
