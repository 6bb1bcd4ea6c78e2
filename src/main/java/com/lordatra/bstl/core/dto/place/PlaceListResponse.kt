package com.lordatra.bstl.core.dto.place

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.image.ImageMapDto
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import kotlinx.serialization.Serializable

/**
 * A place in the places list.
 */
@Serializable
data class PlaceListResponse(
    val id: String,
    val name: String,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val imageMap: ImageMapDto? = null,
    val openingHours: List<OpeningHoursResponse>? = null,
    val acceptingOnlineOrders: Boolean = true,
    val preOrderEnabled: Boolean = false,
)

/**
 * One place with the delivery methods it offers and the menus of each, and the root of its eat-here tree (areas,
 * tables) when it has one.
 */
@Serializable
data class PlaceDetailResponse(
    val id: String,
    val name: String,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val imageMap: ImageMapDto? = null,
    val openingHours: List<OpeningHoursResponse>? = null,
    val deliveryMethods: List<PlaceDeliveryMethodDto> = emptyList(),
    val eatHereRootResourceId: String? = null,
    val timezone: String? = null,
) {
    fun menuIdsForDeliveryMethod(method: DeliveryMethod): List<String> =
        deliveryMethods.filter { it.type == method }.flatMap { it.menuIds }
}

@Serializable
data class PlaceDeliveryMethodDto(
    val type: DeliveryMethod,
    val menuIds: List<String> = emptyList(),
)
