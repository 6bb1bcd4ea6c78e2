package orders

/** What the offers list asks of its view model: retry after a failure, reload on refresh (offers.OffersViewModel). */
typealias OffersViewModel = offers.OffersViewModel
