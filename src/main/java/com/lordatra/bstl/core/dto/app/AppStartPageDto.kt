/*
 * Start page data: a strings object is always present, while the image map may be null.
 */
package com.lordatra.bstl.core.dto.app

import com.lordatra.bstl.core.dto.image.ImageMapDto
import kotlinx.serialization.Serializable

@Serializable
data class AppStartPageDto(
    val startPageImage: ImageMapDto?,
    val strings: AppStartPageStringsDto
)
