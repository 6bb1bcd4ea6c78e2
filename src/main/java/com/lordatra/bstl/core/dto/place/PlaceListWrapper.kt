/*
 * Serializable wrapper whose places key carries the list of place responses.
 */
package com.lordatra.bstl.core.dto.place

import kotlinx.serialization.Serializable

@Serializable
data class PlaceListWrapper(
    val places: List<PlaceListResponse>
)
