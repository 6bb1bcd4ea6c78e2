/*
 * Draws the campaign code row on its own and drives it by typing and clicking, recording every
 * code it submits. show builds the row around fresh MutableState values and returns the code
 * state, so a test can read what the row wrote into it. The enabled state is true only for a
 * non-empty starting code, which is why an empty code leaves Apply disabled.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.compose.composableAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The campaign code row (OfferFieldContent kind 0) submits, refuses an empty code and clears an applied one. */
@RunWith(RobolectricTestRunner::class)
class OfferFieldContentTest {
    @get:Rule val host = ComposeHost()

    /**
     * Collects every code passed to the row's submit callback, including the empty code sent when
     * clearing.
     */
    private val submitted = mutableListOf<String>()

    private fun show(code: String, applied: Boolean): MutableState<Any?> {
        val codeState = mutableStateOf<Any?>(code)
        // The arguments in order are the label, the submit callback, the code, the enabled flag, a
        // state starting null, the applied flag, false, and a no-op lambda.
        val row = OfferFieldContent(
            "Campaign code", { submitted += it }, codeState, mutableStateOf<Any?>(code.isNotEmpty()),
            mutableStateOf<Any?>(null), mutableStateOf<Any?>(applied), false, {},
        )
        host.compose.setContent { composableAs<@Composable () -> Unit>(row)() }
        return codeState
    }

    @Test
    fun aTypedCodeIsSubmitted() {
        show("", applied = false)
        host.compose.onNode(hasSetTextAction()).performTextInput("SUMMER")
        host.compose.onNodeWithText("Apply").performClick()
        assertEquals(listOf("SUMMER"), submitted)
    }

    @Test
    fun anEmptyCodeCannotBeApplied() {
        show("", applied = false)
        host.compose.onNodeWithText("Apply").assertIsNotEnabled()
    }

    @Test
    fun tappingAnAppliedCodeClearsIt() {
        val code = show("SUMMER", applied = true)
        host.compose.onNodeWithText("Remove").performClick()
        // Remove both submits an empty code and empties the code state itself.
        assertEquals(listOf(""), submitted)
        assertEquals("", code.value)
    }
}
