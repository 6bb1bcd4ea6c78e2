package app.places

/** A marker on the places map at [lat], [lng]. */
data class MapMarker(val id: String, val lat: Double, val lng: Double)
