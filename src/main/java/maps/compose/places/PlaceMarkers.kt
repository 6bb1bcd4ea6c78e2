/*
 * Shows a list of place markers on a styled Google Map, or an info message when there is no map
 * data or Google Play services are not ready. MapWithPlaceMarkers picks between the two, and
 * GoogleMapWithStyle builds the map from the MapData's center, bounds and markers. The camera
 * starts from a position worked out by toCameraPosition, and a LaunchedEffect then fits it to the
 * bounds. Marker taps go back to the caller together with the map's Marker.
 */
package maps.compose.places

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.AdvancedMarker
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import java.io.IOException
import message.InfoMessage
import app.places.MapData
import app.places.PlaceMarker

/**
 * The 58dp top inset is shared by the message and the map's contentPadding, so both keep the same
 * area at the top clear.
 */
private val markerPadding = PaddingValues(top = 58.dp)

/**
 * Shown in place of the map, using the caller's modifier plus the shared top padding.
 */
@Composable
private fun MapUnavailableMessage(modifier: Modifier) = InfoMessage.Content(
    title = stringResource(R.string.unavailable_on_device),
    description = stringResource(R.string.maps_unavailable_explanation),
    modifier = modifier.padding(markerPadding),
)

/**
 * Shows the map only when placesMap is non-null and Play services report SUCCESS; any other
 * result, such as an update being required, shows the unavailable message.
 */
@Composable
internal fun MapWithPlaceMarkers(
    placesMap: MapData?,
    modifier: Modifier,
    onPlaceMarkerClick: (PlaceMarker, Marker) -> Unit
) {
    // Google Play services are only checked when there is something to show
    if (
        placesMap != null &&
        LocalContext.current.run {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        }
    ) {
        GoogleMapWithStyle(
            center = placesMap.center,
            markers = placesMap.markers,
            bounds = placesMap.bounds,
            modifier = modifier,
            onPlaceMarkerClick = onPlaceMarkerClick
        )
    } else {
        MapUnavailableMessage(modifier = modifier)
    }
}

@Composable
private fun GoogleMapWithStyle(
    center: LatLng?,
    markers: List<PlaceMarker>?,
    bounds: LatLngBounds?,
    modifier: Modifier,
    onPlaceMarkerClick: (PlaceMarker, Marker) -> Unit
) {
    // Remembered without a key, so it keeps the first center's null check even if center changes
    // later; it turns on both the my-location layer and its button.
    val locationEnabled = remember { mutableStateOf(center != null) }
    val googleMapContext = LocalContext.current
    val mapStyleString = try {
        // The style is read fully as UTF-8 text before MapStyleOptions parses it.
        googleMapContext.resources.openRawResource(R.raw.map_style).use { it.readBytes() }.toString(Charsets.UTF_8)
    } catch (error: IOException) {
        // A failed read becomes a resource error that names the id and throws out of composition.
        throw Resources.NotFoundException("Failed to read resource ${R.raw.map_style}: $error")
    }
    // Only the values seen on first composition reach these remembered properties.
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = locationEnabled.value,
                mapStyleOptions = MapStyleOptions(mapStyleString)
            )
        )
    }
    val uiSettings = remember { mutableStateOf(MapUiSettings(myLocationButtonEnabled = locationEnabled.value)) }
    // The initial position is used only when this state is first created; later fitting is done by
    // the effect below.
    val cameraPositionState = rememberCameraPositionState {
        position = center.toCameraPosition(bounds = bounds)
    }
    // newLatLngBounds takes pixels, so the dp size is converted; for example, 411dp at density
    // 2.625 gives 1079 px.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        .let { with(LocalDensity.current) { it.roundToPx() } }
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        .let { with(LocalDensity.current) { it.roundToPx() } }
    // Runs on first composition and again whenever bounds change. The camera is fitted only while
    // it is idle and has been moved by nothing but this fitting, so a view the user has panned
    // or zoomed (by gesture or map button) is not overwritten.
    LaunchedEffect(key1 = bounds) {
        if (
            !cameraPositionState.isMoving &&
            cameraPositionState.cameraMoveStartedReason.let { it == CameraMoveStartedReason.NO_MOVEMENT_YET || it == CameraMoveStartedReason.DEVELOPER_ANIMATION }
        ) {
            // With null bounds the camera stays where toCameraPosition put it.
            bounds?.let { nonNullBounds ->
                val edgePadding = minOf(screenWidth, screenHeight) / 8
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    nonNullBounds,
                    screenWidth,
                    screenHeight,
                    edgePadding
                )
                // Jumps without animation so the fitted view appears at once.
                cameraPositionState.move(cameraUpdate)
            }
        }
    }
    GoogleMap(
        cameraPositionState = cameraPositionState,
        modifier = modifier.fillMaxSize(),
        properties = mapProperties.value,
        uiSettings = uiSettings.value,
        contentPadding = markerPadding
    ) {
        // A null list draws no markers.
        markers?.forEach { marker ->
            AdvancedMarker(
                state = MarkerState(position = marker.position),
                title = marker.title,
                onClick = {
                    onPlaceMarkerClick(marker, it)
                    true
                }
            )
        }
    }
}

/**
 * Bounds take priority over center, and center takes priority over a fixed wide default view.
 */
private fun LatLng?.toCameraPosition(bounds: LatLngBounds?): CameraPosition =
    when {
        // Starts close in at the south-west corner, and the effect's fit then widens the view to
        // the whole bounds.
        bounds != null ->
            CameraPosition.fromLatLngZoom(
                /* target = */ bounds.southwest,
                /* zoom = */ 17f
            )
        this != null ->
            CameraPosition.fromLatLngZoom(
                /* target = */ this,
                /* zoom = */ 11f
            )
        else ->
            CameraPosition.fromLatLngZoom(
                /* target = */ LatLng(52.0, 14.0),
                /* zoom = */ 3.8f
            )
    }
