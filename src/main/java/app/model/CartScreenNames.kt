package app.model

/** An amount of money under the name the cart screen content uses. */
typealias Amount = Money

typealias AspectRatio = app.common.AspectRatio

typealias ImageSize = app.common.ImageSize
