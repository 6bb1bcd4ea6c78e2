package app.model

/** One of the user's offers (rewards), as ScreenLambda names it. */
typealias Offer = app.offers.ArticleUiMapper

/** Where an offer stands (ACTIVE, INACTIVE, LOCKED_BY_OTHER, UNKNOWN). */
typealias OfferStatus = app.offers.OfferState
