/*
 * Checks that LimitedTextField with maxLength 5 accepts a five-character replacement and drops a
 * six-character one, leaving the bound text at the last accepted value.
 */
package ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class LimitedTextFieldTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun anEditPastMaxLengthIsDropped() {
        // The text is Compose state read inside setContent, so each accepted edit recomposes the
        // field with the new value.
        var text by mutableStateOf("")
        host.compose.setContent {
            LimitedTextField(
                value = text, onValueChange = { text = it }, adjacentLabel = "Note", maxLength = 5,
                onFocusChange = {}, maxLines = 1, keyboardActions = KeyboardActions(), keyboardOptions = KeyboardOptions(),
            )
        }
        host.compose.onNode(hasSetTextAction()).performTextReplacement("Hello")
        // Hello! has six characters, one past maxLength 5, so the text is expected to stay Hello.
        host.compose.onNode(hasSetTextAction()).performTextReplacement("Hello!")
        host.compose.waitForIdle()
        assertEquals("Hello", text)
    }
}
