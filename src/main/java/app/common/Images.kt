package app.common

import app.model.Money

enum class AspectRatio { ONE_BY_ONE, SIXTEEN_BY_NINE }

enum class ImageSize { SMALL, LARGE }

/** A price as the article list shows it ("129 kr", "9.50 kr"); null when there is none. */
fun formatPrice(price: Money?): String? = price?.format(showSymbol = true)
