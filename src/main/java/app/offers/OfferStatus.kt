package app.offers

/** Where one of the user's offers stands on the cart after a change. */
data class OfferStatus(val id: String, val state: OfferState)
