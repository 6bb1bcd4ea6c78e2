// Stands in for maps-compose's com.google.maps.android.compose.MapProperties (maps-compose's POM can't be resolved
// from Maven Central: it imports androidx's compose-bom): the map's properties the app sets.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.MapStyleOptions

class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null,
)
