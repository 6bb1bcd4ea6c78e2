/*
 * Builds PlacesViewModel over a real PlaceRepository and an HTTP client pointed at a local
 * BackendStandIn, with the device position given by the trailing lambda. load() fetches and orders
 * the list. onSearch filters the list but leaves the map's markers at the full set, and the search
 * text stays applied to later loads.
 */
package app.places

import androidx.lifecycle.SavedStateHandle
import app.data.network.HttpClientProvider
import app.data.place.PlaceRepository
import app.logging.ErrorLogger
import app.model.Coordinates
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import places.PlaceItem

/** The places list (ScreenFunctionReference kind 2) from the backend stand-in, and its search. */
@RunWith(RobolectricTestRunner::class)
class PlacesViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stop() ends
     * it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * The position lambda drives ordering: with coordinates the nearest place comes first, and
     * with null the backend order is kept and the map has no center.
     */
    private fun viewModel(baseUrl: String, position: Coordinates?) = PlacesViewModel(
        PlaceRepository(HttpClientProvider(NetworkConfig(baseUrl))), SavedStateHandle(), PlaceItemMapper(), ErrorLogger(),
        RuntimeEnvironment.getApplication().resources,
    ) { position }

    /**
     * Each entry is cast to PlaceItem, so any other entry type fails the test with a
     * ClassCastException.
     */
    private fun PlacesState.ids() = places.map { (it as PlaceItem).id }

    @Test
    fun listsNearestFirstAndSearchNarrowsTheListButNotTheMap() {
        // Standing at Odengatan: the Vasastan café comes first.
        val vm = viewModel(backend.baseUrl, Coordinates(59.3450, 18.0560))
        runBlocking { vm.load() }
        assertEquals(listOf("p2", "p1"), vm.state.ids())
        assertEquals(2, vm.state.mapData!!.markers.size)
        assertNotNull(vm.state.mapData!!.center)

        vm.onSearch("sö")
        assertEquals(listOf("p1"), vm.state.ids())
        assertEquals(2, vm.state.mapData!!.markers.size)
        assertNull(vm.state.emptyState)

        vm.onSearch("zz")
        assertEquals(PlacesEmptyState.BadSearch, vm.state.emptyState)
        // A saved search applies to the next load.
        runBlocking { vm.load() }
        // The reload keeps zz as the filter, so the fresh list is empty.
        assertEquals(emptyList<String>(), vm.state.ids())
    }

    @Test
    fun failedFetchShowsTheErrorAndNoPositionKeepsBackendOrder() {
        // No server is expected on port 1 of localhost, so the fetch fails, and loading must still
        // end with an error message set.
        val down = viewModel("http://localhost:1", null)
        runBlocking { down.load() }
        assertNotNull(down.state.errorMessage)
        assertEquals(false, down.state.isLoading)

        val vm = viewModel(backend.baseUrl, null)
        runBlocking { vm.load() }
        assertEquals(listOf("p1", "p2"), vm.state.ids())
        assertNull(vm.state.mapData!!.center)
    }
}
