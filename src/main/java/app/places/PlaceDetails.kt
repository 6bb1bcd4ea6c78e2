package app.places

/** A place on the places map (its name and position) under the name the map markers use. */
typealias PlaceDetails = PlaceMarker
