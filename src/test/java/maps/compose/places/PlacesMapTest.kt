/*
 * Lets Robolectric report Google Play services as present so the map is really composed, then
 * reads back the markers drawn and the camera shown. One test checks that the places from the
 * backend fixture become markers and that the camera is fitted around them. The other swaps the
 * bounds in a state holder and checks that the camera follows.
 */
package maps.compose.places

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.places.MapData
import app.qr.QrResolveErrorScreen
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.drawnMarkers
import com.google.maps.android.compose.shownCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost

/** A device with Google Play services. */
@Implements(GooglePlayServicesUtilLight::class)
class PlayServicesOnDevice {
    /**
     * Robolectric replaces the static availability check with this one, which answers SUCCESS for
     * any context and minimum version.
     */
    companion object {
        @JvmStatic @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = ConnectionResult.SUCCESS
    }
}

/** On a device with Play services the places tab's map draws a marker per backend place and fits the camera to them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common.GooglePlayServicesUtilLight"])
class PlacesMapTest : BackendStandInFixture() {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun placesTabDrawsThePlacesAsMarkersAndFitsTheCamera() {
        host.compose.setContent { QrResolveErrorScreen(null, { _, _, _, _ -> }, { }, null, currentComposer, 0) }
        // Waits up to five seconds for both backend places to be drawn as markers.
        host.compose.waitUntil(5_000) { drawnMarkers.size == 2 }
        assertEquals(setOf("Bistro Södermalm", "Café Vasastan"), drawnMarkers.map { it.first }.toSet())
        host.compose.waitForIdle()
        val positions = drawnMarkers.map { it.second }
        val camera = shownCamera!!.position
        // The centre of the markers' bounding box: the midpoint of the smallest and largest
        // latitude, and likewise for longitude.
        val centre = LatLng((positions.minOf { it.latitude } + positions.maxOf { it.latitude }) / 2,
            (positions.minOf { it.longitude } + positions.maxOf { it.longitude }) / 2)
        assertEquals(centre.latitude, camera.target.latitude, 1e-3)
        assertEquals(centre.longitude, camera.target.longitude, 1e-6)
        // Fitted out from the start view (the bounds' south-west corner at zoom 17).
        assertTrue(camera.zoom in 10f..16f)
    }

    /** Bounds that change while the user has not moved the map are fitted too. */
    @Test
    fun changedBoundsAreFittedAgain() {
        // The data has no markers, only bounds, so the camera reacts to the bounds alone.
        val data = mutableStateOf(MapData(emptyList(), LatLngBounds(LatLng(59.30, 18.05), LatLng(59.32, 18.08)), null))
        host.compose.setContent { MapWithPlaceMarkers(data.value, Modifier) { _, _ -> } }
        host.compose.waitForIdle()
        data.value = MapData(emptyList(), LatLngBounds(LatLng(57.70, 11.95), LatLng(57.72, 11.98)), null)
        host.compose.waitForIdle()
        // The new bounds span longitudes 11.95 to 11.98, whose midpoint 11.965 the camera now
        // targets, well away from the first bounds' centre near 18.065.
        assertEquals(11.965, shownCamera!!.position.target.longitude, 1e-6)
    }
}
