package app.checkout

import app.ui.select.SelectItem
import com.google.android.gms.maps.model.LatLng

/** A delivery choice of the checkout with the addresses it can deliver to, one of them selected. */
data class DeliveryOption(val addresses: List<DeliveryAddress>)

/** One delivery address; its [selection] row says whether it is the chosen one. */
data class DeliveryAddress(val selection: SelectItem)

/** A place's pickup point, shown on a map. */
data class PickupPoint(val name: String, val latLng: LatLng)
