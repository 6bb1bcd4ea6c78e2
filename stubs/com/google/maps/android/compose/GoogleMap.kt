// Stands in for maps-compose's GoogleMap and AdvancedMarker composables (maps-compose's POM can't be resolved from
// Maven Central). Maps rendering can't be had here: GoogleMap lays out an empty box of the given size, readies the
// camera updates (as the real map's initialisation does, through the stand-in CameraEngine) and composes its content;
// a marker draws no pixels and is never clicked, but is recorded in drawnMarkers while it is on the map; the map's
// camera is kept in shownCamera.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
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
    remember { CameraUpdateFactory.zza(CameraEngine) }
    shownCamera = cameraPositionState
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
    DisposableEffect(state, title) {
        val drawn = title to state.position
        drawnMarkers += drawn
        onDispose { drawnMarkers -= drawn }
    }
}

/** The camera of the map composed last. */
var shownCamera: CameraPositionState? = null

/** The markers on the map now: each one's title and position. */
val drawnMarkers = mutableListOf<Pair<String?, LatLng>>()
