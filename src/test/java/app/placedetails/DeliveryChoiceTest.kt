/*
 * Composes ScreenContentLambda directly in a Compose test host and drives it by visible text. Each
 * callback records into a local list or counter, so a test can assert both which callback ran and
 * how often. The other arguments are passed as they stand.
 */
package app.placedetails

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.rows.SelectionRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The place's eat-here choice lists its root options; a tap hands the row on, an error offers a retry. */
@RunWith(RobolectricTestRunner::class)
class DeliveryChoiceTest {
    @get:Rule
    val host = ComposeHost()

    /**
     * Only the option and the error vary between tests, and loading and refreshing are always off
     * here.
     */
    private fun state(option: EatHereOption?, error: String? = null) =
        ScreenState(false, error, false, null, option, "Bistro Södermalm", true)

    @Test
    fun tappedRootOptionIsHandedOn() {
        val rows = listOf(SelectionRow("r1", "Dining room"), SelectionRow("r2", "Terrace"))
        val option = EatHereOption("eh", "Where do you sit?", rows.map { RootOptionState(it, emptyList(), false) })
        val picked = mutableListOf<String>()
        host.compose.setContent {
            ScreenContentLambda(state(option), { row: SelectionRow -> picked += row.id }, {}, null, 0, 0).invoke(currentComposer, 0)
        }
        host.compose.onNodeWithText("Where do you sit?").assertExists()
        host.compose.onNodeWithText("Terrace").performClick()
        // The whole SelectionRow reaches the callback, which records its id, and the tap on
        // Terrace yields exactly r2.
        assertEquals(listOf("r2"), picked)
    }

    @Test
    fun errorOffersRetry() {
        var refreshed = 0
        host.compose.setContent {
            ScreenContentLambda(state(null, "No connection"), {}, { refreshed++ }, null, 0, 1).invoke(currentComposer, 0)
        }
        // With no option and an error, the error text is shown, and a tap on the retry label calls
        // the refresh callback once.
        host.compose.onNodeWithText("No connection").assertExists()
        host.compose.onNodeWithText("Try again").performClick()
        assertEquals(1, refreshed)
    }
}
