/*
 * The sections of one menu. Sections refer to their articles only by id, not by full article data.
 */
package com.lordatra.bstl.core.dto.menu

import com.lordatra.bstl.core.dto.image.ImageMapDto
import kotlinx.serialization.Serializable

/** A menu's name and its sections (GET menus/{menuId}/sections). */
@Serializable
data class MenuSectionsResponse(
    val id: String,
    val name: String,
    val sections: List<MenuSectionDto> = emptyList(),
)

/**
 * sortOrder defaults to 0 when absent, so sections sent without it tie.
 */
@Serializable
data class MenuSectionDto(
    val id: String,
    val name: String,
    val sortOrder: Int = 0,
    val imageMap: ImageMapDto? = null,
    val articleIds: List<String> = emptyList(),
)
