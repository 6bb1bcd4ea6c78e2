package com.lordatra.bstl.core.dto.eatHere

import kotlinx.serialization.Serializable

/** A node of a place's eat-here tree (the root, an area, a table): its resource id, name and child nodes. */
@Serializable
data class EatHereNodeDto(
    val id: String,
    val name: String,
    val children: List<EatHereNodeDto> = emptyList(),
)
