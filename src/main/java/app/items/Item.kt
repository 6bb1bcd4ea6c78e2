package app.items

/** An item the item sheet offers to choose: its id and the name shown. */
data class Item(val id: String, val name: String)
