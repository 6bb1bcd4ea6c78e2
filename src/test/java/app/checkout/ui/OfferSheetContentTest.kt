/*
 * Renders the offer sheet body for one clicked offer id over a fixed two-offer state. show sets
 * the content with a remembered scope and sheet state, and the id picks which offer's title and
 * description are drawn. An id that matches no offer throws while composing.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The offers sheet shows the offer whose id was clicked. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class OfferSheetContentTest {
    @get:Rule val host = ComposeHost()

    private val state = CheckoutState(
        offers = listOf(
            UserOffer("o1", "Free coffee", null, "One coffee with any lunch", "2024-06-30", null, false, true),
            UserOffer("o2", "Half-price cake", null, "Any cake at half price", null, null, false, true),
        ),
    )

    private fun show(offerId: String) = host.compose.setContent {
        val scope = rememberCoroutineScope()
        val sheet = rememberModalBottomSheetState()
        // PopulateContentLambda returns a ColumnScope extension invoked on the Column's scope; the
        // clicked id is passed as a state.
        Column { PopulateContentLambda(state, mutableStateOf(offerId), scope, sheet, mutableStateOf(true))(this) }
    }

    @Test
    fun theClickedOfferIsShown() {
        show("o2")
        host.compose.onNodeWithText("Half-price cake").assertExists()
        host.compose.onNodeWithText("Any cake at half price").assertExists()
        // Only the clicked offer is drawn, so the other offer's title is absent.
        host.compose.onNodeWithText("Free coffee").assertDoesNotExist()
    }

    @Test
    fun anUnknownOfferIdThrows() {
        // waitForIdle lets the composition run before the block ends, so an exception thrown while
        // drawing is caught by assertThrows.
        assertThrows(NoSuchElementException::class.java) {
            show("gone")
            host.compose.waitForIdle()
        }
    }
}
