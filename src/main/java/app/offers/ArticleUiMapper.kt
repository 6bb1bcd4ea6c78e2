package app.offers

import app.model.ImageMap
import kotlinx.datetime.Instant

/** One of the user's offers (rewards) as the checkout shows it. */
data class ArticleUiMapper(
    val id: String,
    val name: String,
    val description: String?,
    val image: ImageMap?,
    val sortOrder: Int,
    val toDate: Instant?,
    val status: OfferState,
    val lockExpirationDate: Instant?,
)

enum class OfferState { ACTIVE, INACTIVE, LOCKED_BY_OTHER, UNKNOWN }
