/*
 * Serializable wrapper that carries a list of card entries in one response.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class CardListResponse(
    val cards: List<CardResponse>
)
