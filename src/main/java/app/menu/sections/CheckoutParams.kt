package app.menu.sections

/** The place a checkout is for: its name and its time zone. */
data class CheckoutParams(val venueName: String, val timeZone: PlaceTimeZone)

data class PlaceTimeZone(val id: String)
