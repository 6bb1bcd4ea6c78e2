/*
 * Renders LabelButton with its loading flag held in Compose state. It checks that a click while
 * loading reaches no handler even though the button stays enabled, and that clearing the flag lets
 * the next click through.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import button.ButtonSize
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class LabelButtonTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun tapsAreIgnoredWhileLoadingWithoutDisablingTheButton() {
        // Held in mutableStateOf so that setting it to false later recomposes the button with the
        // new loading value; a plain Boolean would keep the first value.
        val loading = mutableStateOf(true)
        var clicks = 0
        host.compose.setContent {
            LabelButton(
                "Pay", Modifier, null, null, Color.Black, ButtonDefaults.outlinedButtonColors(), true, loading.value,
                ButtonSize.Medium, BorderStroke(1.dp, Color.Black), { clicks++ }, currentComposer, 0, 0, 0,
            )
        }
        // The unmerged tree is searched so the label's own text node is found, not only the merged
        // button node.
        host.compose.onNodeWithText("Pay", useUnmergedTree = true).assertExists()
        // The button is enabled and clicked while loading, and the count must stay 0, so loading
        // blocks taps without turning enabled off.
        host.compose.onNodeWithText("Pay").assertIsEnabled().performClick()
        assertEquals(0, clicks)
        loading.value = false
        host.compose.onNodeWithText("Pay").performClick()
        assertEquals(1, clicks)
    }
}
