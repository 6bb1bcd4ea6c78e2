package app.store

/** A store (place) by id and name. */
data class Store(val id: String, val name: String)
