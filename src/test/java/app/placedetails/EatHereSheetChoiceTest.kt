/*
 * Calls ScreenLambda directly with an expanded sheet and a view model whose eat-here sheet is
 * open, then checks the three effects of one DeliverySelection. Koin is started inside the test
 * and stopped in the @After method, so a failing assertion still leaves no context running.
 */
package app.placedetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import app.callbacks.ScreenLambda
import app.delivery.DeliveryMethod2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.awaitMain
import se.lordatra.bstl.startTestKoin
import java.util.TimeZone

/** A choice in the eat-here sheet (ScreenLambda kind 10, then 9) hides the sheet, closes it and opens the menus. */
@RunWith(RobolectricTestRunner::class)
class EatHereSheetChoiceTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aChoiceHidesAndClosesTheSheetAndOpensTheMenusWithIt() {
        startTestKoin()
        val place = PlaceDetails("p1", "Bistro Södermalm", null, listOf("m1"), emptyMap(), LatLng(59.31, 18.07), "", "", "",
            emptyList(), TimeZone.getTimeZone("Europe/Stockholm"), "", true, "Götgatan 12", "eh", false)
        val vm = DeliveryViewModel(ScreenState(false, null, false, place, null, "Bistro Södermalm", true)) {}
        val events = mutableListOf<Any?>()
        // The collector is launched before the selection is made, so the emitted event is gathered
        // into events.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        awaitMain { true }
        // Expanded, with the partial state skipped, starts the sheet visible, so the isVisible
        // check below only passes if the lambda hid it.
        val sheet = SheetState(skipPartiallyExpanded = true, density = Density(1f), initialValue = SheetValue.Expanded)

        // runBlocking's scope is handed to the lambda as its coroutine scope.
        runBlocking { ScreenLambda(this, sheet, vm, 10).invoke(DeliverySelection(DeliveryMethod2.EAT_AT_RESTAURANT, "r2")) }
        awaitMain { events.isNotEmpty() }

        assertFalse(sheet.isVisible)
        assertFalse(vm.state.isEatHereSheetOpen)
        // The event carries the place id and name from the state, the method's enum name as text,
        // and r2 from the selection.
        assertEquals(listOf(NavigateToMenus("p1", "Bistro Södermalm", "EAT_AT_RESTAURANT", "r2", null)), events)
    }
}
