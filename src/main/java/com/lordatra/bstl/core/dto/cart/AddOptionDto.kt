/*
 * Serializable single-id wrapper, used as an element of an article's options list.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
data class AddOptionDto(
  val id: String,
)
