/*
 * Serializable item id and quantity; extras and options default to empty lists when omitted.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
data class CartAddArticleRequest(
    val itemId: String,
    val extras: List<String> = listOf(),
    val options: List<String> = listOf(),
    val quantity: Int
)
