package app.store

/** A place on the map under the name the marker callbacks use. */
typealias StoreItemModel = app.places.PlaceMarker
