package app.qr

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost

/**
 * J31: the places tab lists the backend's places through ScreenLambda kind 11 (search header, rows, empty
 * state), its search narrows them (kind 8), and a tapped row opens the place.
 */
@RunWith(RobolectricTestRunner::class)
class PlacesTabTest : BackendStandInFixture() {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun listsThePlacesSearchNarrowsThemAndATapOpensOne() {
        val opened = mutableListOf<String>()
        host.compose.setContent {
            QrResolveErrorScreen(null, { id, name, _, _ -> opened += "$id/$name" }, { }, null, currentComposer, 0)
        }
        host.compose.waitUntil(5_000) { host.compose.onAllNodesWithText("Café Vasastan").fetchSemanticsNodes().isNotEmpty() }
        host.compose.onNodeWithText("Bistro Södermalm").assertExists()

        host.compose.onNode(hasSetTextAction()).performTextInput("sö")
        host.compose.onAllNodesWithText("Café Vasastan").assertCountEquals(0)
        host.compose.onNodeWithText("Bistro Södermalm").performClick()
        assertEquals(listOf("p1/Bistro Södermalm"), opened)
    }

    @Test
    fun aSearchWithoutMatchesShowsTheBadSearchState() {
        host.compose.setContent { QrResolveErrorScreen(null, { _, _, _, _ -> }, { }, null, currentComposer, 0) }
        host.compose.waitUntil(5_000) { host.compose.onAllNodesWithText("Café Vasastan").fetchSemanticsNodes().isNotEmpty() }
        host.compose.onNode(hasSetTextAction()).performTextInput("zz")
        host.compose.onAllNodesWithText("Bistro Södermalm").assertCountEquals(0)
        host.compose.onNodeWithText(host.compose.activity.getString(se.lordatra.bstl.R.string.places_empty_bad_search)).assertExists()
    }
}
