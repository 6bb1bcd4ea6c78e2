/*
 * Starts CountStepper at 2, taps plus once and minus twice, then checks the shown count. It also
 * checks that minus is disabled at 1 and that each tap reported the new count in order: 3, 2, 1.
 */
package app.cart

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class CountStepperTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun plusAddsOneAndReportsTheNewCountAndMinusStopsAtTheMinimum() {
        val reported = mutableListOf<Int>()
        host.compose.setContent {
            CountStepper(2, Modifier, false, false, 1, { reported += it }, currentComposer, 0)
        }
        host.compose.onNodeWithContentDescription("+").performClick()
        host.compose.onNodeWithText("3").assertExists()
        host.compose.onNodeWithContentDescription("−").performClick()
        // Two minus taps bring 3 down to 1, where the minus button is then disabled instead of
        // going lower.
        host.compose.onNodeWithContentDescription("−").performClick()
        host.compose.onNodeWithText("1").assertExists()
        host.compose.onNodeWithContentDescription("−").assertIsNotEnabled()
        assertEquals(listOf(3, 2, 1), reported)
    }
}
