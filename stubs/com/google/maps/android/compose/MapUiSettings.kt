// Stands in for maps-compose's com.google.maps.android.compose.MapUiSettings (maps-compose's POM can't be resolved
// from Maven Central): the map's UI settings the app sets.
package com.google.maps.android.compose

class MapUiSettings(
    val myLocationButtonEnabled: Boolean = true,
)
