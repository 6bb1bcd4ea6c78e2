// Stands in for maps-compose's GoogleMap and AdvancedMarker composables (maps-compose's POM can't be resolved from
// Maven Central). Maps rendering can't be had here: GoogleMap lays out an empty box of the given size and composes
// its content; a marker draws nothing and is never clicked.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.Marker

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    contentPadding: PaddingValues = PaddingValues(),
    content: (@Composable () -> Unit)? = null,
) {
    Box(modifier.padding(contentPadding)) {
        content?.invoke()
    }
}

@Composable
fun AdvancedMarker(
    state: MarkerState = rememberMarkerState(),
    title: String? = null,
    onClick: (Marker) -> Boolean = { false },
) {
}
