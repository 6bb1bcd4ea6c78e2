/*
 * Renders ScreenContentLambda2 with argument 0 in a Compose test host, using a form state and
 * callbacks that record every onSaveDetails call. The test then replaces the name text and presses
 * OK to check which three values reach the callback.
 */
package app.account

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class ScreenContentLambda2Test {
    @get:Rule
    val host = ComposeHost()

    // Kind 0, the account details form: OK saves the edited name with the stored phone number and its country code.
    @Test
    fun accountDetailsFormSavesTheEnteredDetails() {
        val saved = mutableListOf<List<String>>()
        val callbacks = object : ScreenCallbacks {
            override fun onSaveDetails(name: String, phoneNumber: String, countryCode: String) {
                saved += listOf(name, phoneNumber, countryCode)
            }
        }
        // The phone number and the country code are kept in separate fields of the form state.
        val form = AccountFormState(name = "Ann", countryCode = "+46", phoneNumber = "701234567")
        host.compose.setContent { ScreenContentLambda2(form, {}, callbacks, null, 0, 0, 0).invoke(currentComposer, 0) }
        // The node is found by its current text, so "Ann" must appear exactly once on the screen.
        host.compose.onNodeWithText("Ann").performTextReplacement("Ann B")
        host.compose.onNodeWithText("OK").performClick()
        // Only the name changed; the phone number and the code arrive as stored, still separate
        // and in that order.
        assertEquals(listOf(listOf("Ann B", "701234567", "+46")), saved)
    }
}
