/*
 * Checks that the applied-code row shows its code and that its action hands that same code back.
 */
package app.checkout.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** The checkout's applied-code row, drawn through DialogLambda on the running composer. */
@RunWith(RobolectricTestRunner::class)
class DialogLambdaTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun changeOnAnAppliedCodeHandsTheCodeOn() {
        val changed = mutableListOf<String>()
        // The arguments are the code, the action label, a modifier, then the click lambda. The
        // result takes the composer and changed flags, so it is invoked directly with
        // currentComposer and 0.
        val row = DialogLambda("SUMMER", "Change", Modifier, 0, { changed += it }, 0)
        host.compose.setContent { row(currentComposer, 0) }
        host.compose.onNodeWithText("SUMMER").assertExists()
        host.compose.onNodeWithText("Change").performClick()
        assertEquals(listOf("SUMMER"), changed)
    }
}
