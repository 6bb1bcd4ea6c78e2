package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.serialization.Serializable

/**
 * How the cart is delivered, and for eat-here orders the chosen resource (table) with its path.
 */
@Serializable
data class CartDeliveryInfo(
    val type: DeliveryMethod,
    val eatHereNodeResourceId: String? = null,
    val eatHereNodeResourceName: String? = null,
    val eatHereRootResourceId: String? = null,
    val eatHereNodeResourceBreadcrumbs: List<CartBreadcrumbDto> = emptyList(),
)

@Serializable
data class CartBreadcrumbDto(
    val id: String,
    val name: String,
)
