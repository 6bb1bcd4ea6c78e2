package app.placedetails

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.rows.SelectionRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.startTestKoin

/** J34 route screen: one root option is selected at a time; a menus event opens the place's menus. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailsScreenTest {
    @get:Rule
    val host = ComposeHost()

    @After
    fun stop() = stopKoin()

    @Test
    fun aTappedRootOptionIsTheOnlySelectedOneAndAMenusEventOpensTheMenus() {
        val rows = listOf(SelectionRow("r1", "Dining room", true), SelectionRow("r2", "Terrace"))
        val option = EatHereOption("eh", "Where do you sit?", rows.map { RootOptionState(it, emptyList(), false) })
        val vm = DeliveryViewModel(ScreenState(false, null, false, null, option, "Bistro", false)) {}
        startTestKoin()
        loadKoinModules(module { viewModel { vm } })
        val opened = mutableListOf<String>()
        host.compose.setContent {
            PlaceDetailsScreen({}, {}, { placeId, _, node, method, _ -> opened += "$placeId/$node/$method" }, {}, null, currentComposer, 0)
        }
        host.compose.onNodeWithText("Terrace").performClick()
        assertEquals(listOf(false, true), rows.map { it.isSelected.value })
        vm.sendEvent(NavigateToMenus("p1", "Bistro", "EAT_AT_RESTAURANT", "r2", null))
        val end = System.currentTimeMillis() + 5_000
        while (opened.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            host.compose.waitForIdle()
        }
        assertEquals(listOf("p1/r2/EAT_AT_RESTAURANT"), opened)
    }
}
