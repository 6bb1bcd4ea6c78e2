/*
 * Composes MapWithPlaceMarkers without a Play services shadow, so the map cannot appear and its
 * fallback text must. Both null data and real markers end in that message.
 */
package maps.compose.places

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import app.places.MapData
import app.places.PlaceMarker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** With no map data, or without Google Play services, the map gives way to a message. */
@RunWith(RobolectricTestRunner::class)
class PlaceMarkersTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun noDataShowsUnavailableMessage() {
        host.compose.setContent { MapWithPlaceMarkers(null, Modifier) { _, _ -> } }
        host.compose.onNodeWithText("Not available on this device").assertExists()
        host.compose.onNodeWithText("The map needs Google Play services, which this device does not have.").assertExists()
    }

    @Test
    fun withoutPlayServicesTheMarkersAreNotDrawn() {
        val markers = listOf(PlaceMarker("p1", "Bistro Södermalm", 59.3147, 18.0727, true, "Europe/Stockholm"))
        // South-west and north-east are the same point, so the bounds cover only the single
        // marker.
        val data = MapData(markers, LatLngBounds(LatLng(59.3147, 18.0727), LatLng(59.3147, 18.0727)), null)
        host.compose.setContent { MapWithPlaceMarkers(data, Modifier) { _, _ -> } }
        // Having data does not matter here: the missing Play services alone decide that the
        // message replaces the map.
        host.compose.onNodeWithText("Not available on this device").assertExists()
    }
}
