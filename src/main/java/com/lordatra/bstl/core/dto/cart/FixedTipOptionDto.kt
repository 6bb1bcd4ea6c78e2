/*
 * Serializable fixed tip choice: an amount in cents, an option number, a sort position and a
 * validity flag.
 */
package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

@Serializable
class FixedTipOptionDto(
    val cents: Int,
    val option: Int,
    val sortOrder: Int,
    val valid: Boolean,
)
