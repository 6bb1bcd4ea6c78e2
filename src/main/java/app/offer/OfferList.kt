package app.offer

/** The offer list under the name the cart recompose action imports. */
typealias OfferList = app.ui.offers.OfferList
