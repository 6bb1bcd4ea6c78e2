/*
 * Serializable article id plus extra and option lists, each empty when omitted.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
data class AddArticleDto(
  val id: String,
  val extras: List<AddExtraDto> = emptyList(),
  val options: List<AddOptionDto> = emptyList(),
)
