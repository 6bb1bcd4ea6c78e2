/*
 * Feeds an option tree to ApplyDeliveryOptionsLambda over a real DeliveryViewModel and inspects
 * the state it leaves. The view model starts out loading, refreshing and carrying an error, so
 * seeing those cleared shows that the lambda overwrote them. Each root of the tree becomes a row,
 * with its children kept beside it.
 */
package app.placedetails

import app.delivery.DeliveryOption
import com.google.android.gms.maps.model.LatLng
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The place's eat-here option tree, mapped to rows and stored in the screen state (DispatchLambda kind 14). */
@RunWith(RobolectricTestRunner::class)
class ApplyDeliveryOptionsTest {
    private val place = PlaceDetails(
        "p1", "Bistro Södermalm", null, listOf("m1"), emptyMap(), LatLng(59.3147, 18.0727), "", "", "", emptyList(),
        TimeZone.getTimeZone("Europe/Stockholm"), "", true, "Götgatan 12", "eh", false,
    )

    private fun apply(tree: DeliveryOption): ScreenState {
        // The empty trailing block is passed as it stands, and only vm.state is read after the
        // call.
        val vm = DeliveryViewModel(ScreenState(true, "No connection", true, null, null, "Bistro Södermalm", false)) {}
        ApplyDeliveryOptionsLambda(vm, place).invoke(tree)
        return vm.state
    }

    @Test
    fun aSingleChildlessRootOptionIsSelected() {
        val state = apply(DeliveryOption("eh", "Where do you sit?", listOf(DeliveryOption("r1", "Counter"))))
        assertEquals(listOf(false, null, false), listOf(state.isLoading, state.error, state.isRefreshing))
        assertEquals(place, state.placeDetails)
        // A single root with no children is selected at once: one row comes back, and its selected
        // value is true.
        assertEquals(listOf(true), state.eatHereOption!!.rootOptions.map { it.row.selected.value })
    }

    @Test
    fun severalRootOptionsAreLeftToTheGuest() {
        val tree = DeliveryOption("eh", "Where do you sit?", listOf(
            DeliveryOption("r1", "Dining room", listOf(DeliveryOption("t1", "Table 1"))), DeliveryOption("r2", "Terrace")))
        val options = apply(tree).eatHereOption!!.rootOptions
        assertEquals(listOf("Dining room", "Terrace"), options.map { it.row.title })
        // With two roots, neither is preselected, whether or not a root has children.
        assertEquals(listOf(false, false), options.map { it.row.selected.value })
        // The first root keeps its only child, as a row titled Table 1.
        assertEquals(listOf("Table 1"), options.first().children.map { it.title })
    }
}
