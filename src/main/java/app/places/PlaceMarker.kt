package app.places

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** One place on the places map; the marker shows the place's name. */
data class PlaceMarker(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val isOpen: Boolean,
    val timeZoneId: String,
) {
    val position: LatLng get() = LatLng(latitude, longitude)
    val title: String get() = name
}

/**
 * What the places map shows: a marker per place, the smallest box holding them all (null with no
 * places), and the guest's own position when it is known.
 */
data class MapData(val markers: List<PlaceMarker>, val bounds: LatLngBounds?, val center: LatLng?)
