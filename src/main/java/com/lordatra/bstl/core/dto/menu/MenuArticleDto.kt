/*
 * Holds one menu article as read from serialized data, with its image and prices kept in their own
 * DTOs.
 */
package com.lordatra.bstl.core.dto.menu

import com.lordatra.bstl.core.dto.image.ImageMapDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key description fills info, and takeAwayPriceIncludingVat may be missing from the
 * input, in which case it is null.
 */
@Serializable
data class MenuArticleDto(
    val id: String,
    val name: String,
    val sortOrder: Int,
    @SerialName("description")
    val info: String?,
    val imageMap: ImageMapDto,
    val inHousePriceIncludingVat: PriceDto,
    val takeAwayPriceIncludingVat: PriceDto? = null,
    @Serializable(MenuArticleStatusSafeSerializer::class)
    val status: MenuArticleStatus
)
