package app.model

/** An amount in minor units (cents, öre) of [currency]. */
data class Money(val value: Int, val currency: Currency)

enum class Currency { SEK, NOK, DKK, EUR, GBP, USD }

/** Image URLs by aspect ratio. */
data class ImageMap(val oneByOne: String?, val sixteenByNine: String?)
