package app.qr

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.nav.QrResolveErrorStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.R

/**
 * The places tab lists the backend's places through ScreenLambda kind 11 (search header, rows with their
 * opening status and badge, empty state), its search narrows them (kind 8), and a tapped row opens the place; a QR
 * code that could not be resolved shows its status's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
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
        host.compose.onNodeWithText(string(R.string.places_search_placeholder)).assertExists()
        host.compose.onNodeWithText(string(R.string.places_scan_qr_code)).assertExists()
        // Each row has its opening status and badge; the stand-in's p1 is open 00:00-23:59 every day (in its
        // last minute it opens next at 00:00), with pre-order.
        host.compose.onNodeWithText("Götgatan 12").assertExists()
        val open = shown("00:00 - 23:59") && shown(string(R.string.availability_open_now))
        assertTrue(open || shown(string(R.string.availability_opens_at, "")) && shown(string(R.string.availability_preorder)))

        host.compose.onNode(hasSetTextAction()).performTextInput("sö")
        host.compose.onAllNodesWithText("Café Vasastan").assertCountEquals(0)
        host.compose.onNodeWithText("Bistro Södermalm").performClick()
        assertEquals(listOf("p1/Bistro Södermalm"), opened)
    }

    private fun string(id: Int, vararg args: Any) = host.compose.activity.getString(id, *args)

    private fun shown(text: String) = host.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anUnresolvedQrCodeShowsItsStatusAsText() {
        host.compose.setContent { QrResolveErrorScreen(QrResolveErrorStatus.FAILED, { _, _, _, _ -> }, { }, null, currentComposer, 0) }
        host.compose.onNodeWithText(string(R.string.qr_resolve_error_failed)).assertExists()
        assertEquals(false, shown("FAILED"))
    }

    @Test
    fun aSearchWithoutMatchesShowsTheBadSearchState() {
        host.compose.setContent { QrResolveErrorScreen(null, { _, _, _, _ -> }, { }, null, currentComposer, 0) }
        host.compose.waitUntil(5_000) { host.compose.onAllNodesWithText("Café Vasastan").fetchSemanticsNodes().isNotEmpty() }
        host.compose.onNode(hasSetTextAction()).performTextInput("zz")
        host.compose.onAllNodesWithText("Bistro Södermalm").assertCountEquals(0)
        host.compose.onNodeWithText(string(R.string.places_empty_bad_search)).assertExists()
    }
}
