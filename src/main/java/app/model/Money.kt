package app.model

/** An amount in minor units (cents, öre) of [currency]. */
data class Money(val value: Int, val currency: Currency)

enum class Currency { SEK, NOK, DKK, EUR, GBP, USD }

/** Image URLs by aspect ratio. */
data class ImageMap(val oneByOne: String?, val sixteenByNine: String?) {
    /** The URL of the image in [ratio], asked for [size]'s width; null when there is none in that ratio. */
    fun url(ratio: app.model.common.ImageAspectRatio, size: app.model.common.ImageSize): String? =
        (if (ratio == app.model.common.ImageAspectRatio.ONE_BY_ONE) oneByOne else sixteenByNine)
            ?.let { it + (if ('?' in it) "&" else "?") + "w=" + size.width }
}
