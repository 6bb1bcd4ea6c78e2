package app.checkout.ui

/** One entry of a menu, news or campaign list. */
data class Item(val id: String, val title: String)
