package maps.compose.places

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import places.PlaceMapModel

/** The places map (explicit composer): a tapped marker hands its position (latitude, longitude) to [onPlaceMarkerClick]. */
fun MapWithPlaceMarkers(placesMap: PlaceMapModel?, modifier: Modifier, onPlaceMarkerClick: (Double, Double) -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) { MapWithPlaceMarkers(placesMap, modifier) { marker, _ -> onPlaceMarkerClick(marker.latitude, marker.longitude) } }
