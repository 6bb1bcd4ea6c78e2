package com.lordatra.bstl.core.dto.appLink

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.serialization.Serializable

/**
 * Where an app link (a scanned QR code, `app-links/{appLinkId}`) leads: a place, optionally at an eat-here node, or a
 * menu of it with the delivery method to order by, optionally opened at one of its sections.
 */
@Serializable
data class AppLinkResponse(
    val placeId: String,
    val placeName: String,
    val eatHereNodeResourceId: String? = null,
    val deliveryMethod: DeliveryMethod? = null,
    val menuId: String? = null,
    val menuName: String? = null,
    val sectionId: String? = null,
)
