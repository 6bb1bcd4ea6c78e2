/*
 * Drives InputTextFieldContent through a CharLimitChangeHandler with a limit of 5. It checks that
 * typed text is kept even past the limit while the exceeded flag flips. The flag value after each
 * input is reported in order.
 */
package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class InputTextFieldTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun typingPastTheCharLimitRaisesTheFlag() {
        // Both states are created outside setContent so the test can read them after input; the
        // handler writes the typed text and the flag into them.
        val text = mutableStateOf("")
        val exceeded = mutableStateOf(false)
        val reported = mutableListOf<Boolean>()
        host.compose.setContent {
            // With a limit of 5, abcde has length 5 and leaves the flag false, while abcdef has
            // length 6 and sets it.
            val handler = CharLimitChangeHandler({}, text, 5, { reported += it }, exceeded)
            InputTextFieldContent(
                text.value, handler, Modifier, true, false, TextStyle.Default, null, null, null, null, null, true,
                VisualTransformation.None, KeyboardOptions.Default, KeyboardActions.Default, false, null, null, 1,
                remember { MutableInteractionSource() }, RectangleShape, OutlinedTextFieldDefaults.colors(),
            ).invoke()
        }
        // performTextInput inserts at the cursor, so the second call yields abcdef rather than
        // replacing the text.
        host.compose.onNode(hasSetTextAction()).performTextInput("abcde")
        assertEquals(false, exceeded.value)
        host.compose.onNode(hasSetTextAction()).performTextInput("f")
        // The sixth character stays in the text; passing the limit only raises the flag.
        assertEquals("abcdef", text.value)
        assertEquals(true, exceeded.value)
        // One report per input, in order: false after five characters, true after six.
        assertEquals(listOf(false, true), reported)
    }
}
