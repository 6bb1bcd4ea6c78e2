package app.model

import kotlinx.serialization.Serializable

/** An amount in minor units (cents, öre) of [currency]. */
@Serializable
data class Money(val value: Int, val currency: Currency) {
    val amount: Int get() = value

    fun isZero(): Boolean = value == 0

    /** A copy with another [amount], same currency. */
    fun copy(amount: Int): Money = Money(amount, currency)

    /**
     * "4.50 kr" for 450 öre; [hideDecimals] drops a zero fraction ("120 kr"), [showSymbol] the currency.
     */
    fun format(showSymbol: Boolean = true, hideDecimals: Boolean = true): String {
        val abs = Math.abs(value)
        val number = (if (value < 0) "-" else "") + (abs / 100) +
            (if (hideDecimals && abs % 100 == 0) "" else "." + (abs % 100).toString().padStart(2, '0'))
        return if (showSymbol) "$number ${currency.symbol}" else number
    }
}

enum class Currency(val symbol: String) { SEK("kr"), NOK("kr"), DKK("kr"), EUR("€"), GBP("£"), USD("$") }

/** Image URLs by aspect ratio. */
data class ImageMap(val oneByOne: String?, val sixteenByNine: String?) {
    /** The URL for [ratio]; the backend serves one size per ratio, so [size] picks nothing further. */
    fun url(ratio: app.common.AspectRatio, size: app.common.ImageSize): String? =
        if (ratio == app.common.AspectRatio.ONE_BY_ONE) oneByOne else sixteenByNine

    /** The URL of the image in [ratio], asked for [size]'s width; null when there is none in that ratio. */
    fun url(ratio: app.model.common.ImageAspectRatio, size: app.model.common.ImageSize): String? =
        (if (ratio == app.model.common.ImageAspectRatio.ONE_BY_ONE) oneByOne else sixteenByNine)
            ?.let { it + (if ('?' in it) "&" else "?") + "w=" + size.width }

    /** The URL of the image in [ratio] and [size] (the offers sheet's name for [url]). */
    fun get(ratio: app.model.common.ImageAspectRatio, size: app.model.common.ImageSize): String? = url(ratio, size)
}
