/*
 * An offer listing: each offer with its status, an optional end date and an optional lock expiry.
 */
package com.lordatra.bstl.core.dto.offers

import com.lordatra.bstl.core.dto.image.ImageMapDto
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class OfferListingResponse(
    val offers: List<OfferResponse> = emptyList(),
)

/**
 * sortOrder and status have no defaults, so an offer missing either fails decoding.
 */
@Serializable
data class OfferResponse(
    val id: String,
    val name: String,
    val description: String? = null,
    val image: ImageMapDto? = null,
    val sortOrder: Int,
    val toDate: Instant? = null,
    val status: OfferStatus,
    val lockExpirationDate: Instant? = null,
)

/**
 * delivery.DeliveryStatus repeats these constants in the same order.
 */
@Serializable
enum class OfferStatus { ACTIVE, INACTIVE, LOCKED_BY_OTHER, UNKNOWN }
