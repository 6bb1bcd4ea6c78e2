package ui.offers

/** The offer list under the name the checkout screen lambda imports. */
typealias OfferList = app.ui.offers.OfferList
