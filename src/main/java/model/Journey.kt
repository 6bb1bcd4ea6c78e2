package model

import kotlinx.serialization.Serializable

/**
 * Where the customer is ordering: the place and the menu chosen (journey.pb).
 */
@Serializable
data class Journey(
    val placeId: String?,
    val menuId: String?,
)
