package app.checkout.domain.model

typealias Money = app.model.Money

/** A message the checkout shows in a dialog until dismissed. */
data class Dialog(val title: String?, val message: String)
