/*
 * Immutable snapshot of a loaded place: its location, contact details, opening hours with time
 * zone, menu ids, supported delivery types, order flags and eat-here root id.
 */
package app.placedetails

import com.google.android.gms.maps.model.LatLng
import java.util.TimeZone

data class PlaceDetails(
    val id: String,
    val name: String,
    val image: String?,
    val menuIds: List<String>,
    val supportedDeliveryOptionTypes: Map<String, String>,
    val latLng: LatLng,
    val phone: String,
    val email: String,
    val corporateId: String,
    val openingHours: List<String>,
    val timeZone: TimeZone,
    val description: String,
    val availableForOrders: Boolean,
    val address: String,
    val eatHereRootResourceId: String,
    val preOrderEnabled: Boolean,
)
