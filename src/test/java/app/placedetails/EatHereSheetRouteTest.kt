/*
 * Drives the place-details content through taps rather than direct calls: ContentLayout is
 * composed over the view model's state flow, so each state change recomposes the screen. The path
 * is: tap the method label, pick an area, see its tables appear, pick a table, then save. After
 * that the test checks the sheet flag and the single emitted event. The node tree is already in
 * the initial state, so nothing is fetched.
 */
package app.placedetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.ui.ContentLayout
import app.ui.options.OptionRow
import app.ui.rows.SelectionRow
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost
import java.util.TimeZone

/**
 * The place-details content (ContentLayout kind 3): "Eat here" opens the eat-here sheet with the place's nodes; a
 * chosen table hides and closes the sheet and opens the menus with it (ScreenLambda kind 10, then 9).
 */
@RunWith(RobolectricTestRunner::class)
class EatHereSheetRouteTest {
    @get:Rule
    val host = ComposeHost()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun eatHereListsTheNodesAndAChosenTableOpensTheMenusWithIt() {
        // The method map supplies the visible labels, and Eat here, keyed by EAT_AT_RESTAURANT, is
        // the label the test taps.
        val place = PlaceDetails("p1", "Bistro Södermalm", null, listOf("m1"),
            mapOf("EAT_AT_RESTAURANT" to "Eat here", "PICKUP_AT_RESTAURANT" to "Takeaway"), LatLng(59.31, 18.07), "", "", "",
            emptyList(), TimeZone.getTimeZone("Europe/Stockholm"), "", true, "Götgatan 12", "eh", false)
        // Terrace has two tables and Bar has none, and no root starts selected.
        val nodes = EatHereOption("eh", "Where do you sit?", listOf(
            RootOptionState(SelectionRow("terrace", "Terrace"), listOf(OptionRow("t4", "Table 4"), OptionRow("t5", "Table 5")), false),
            RootOptionState(SelectionRow("bar", "Bar"), emptyList(), false)))
        val vm = DeliveryViewModel(ScreenState(false, null, false, place, nodes, "Bistro Södermalm", false)) {}
        val events = mutableListOf<Any?>()
        // Collecting starts before composition, so the event sent on Save is captured.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        host.compose.setContent {
            // Collecting the state flow as Compose state makes the content recompose when the tap
            // opens the sheet.
            val state by vm.stateFlow.collectAsState()
            val content = ContentLayout(state, vm, rememberCoroutineScope(), rememberModalBottomSheetState(true), 3)
            content(PaddingValues(), currentComposer, 0)
        }

        host.compose.onNodeWithText("Eat here").performClick()
        host.compose.waitForIdle()
        host.compose.onNodeWithText("Where do you sit?").assertExists()
        // Tables stay hidden until their area is chosen.
        host.compose.onNodeWithText("Table 4").assertDoesNotExist()
        // The radios: Terrace, Bar; once Terrace is chosen its tables follow it.
        host.compose.onAllNodes(isSelectable())[0].performClick()
        host.compose.onNodeWithText("Table 4").assertExists()
        // With Terrace chosen, index 1 now falls on Table 4, which the event below expects as t4.
        host.compose.onAllNodes(isSelectable())[1].performClick()
        host.compose.onNodeWithText("Save").performClick()
        host.compose.waitForIdle()

        assertFalse(vm.state.isEatHereSheetOpen)
        // The chosen table's id, not the area's, is what reaches the menus event.
        assertEquals(listOf(NavigateToMenus("p1", "Bistro Södermalm", "EAT_AT_RESTAURANT", "t4", null)), events)
    }
}
