/*
 * Renders MessageList for three messages, only the first with true as its last argument. It counts
 * text nodes to check that the New divider appears once.
 */
package app.ui.progress

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import inbox.Message
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** Restaurant messages of an order, the first unread one under a divider. */
@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun onlyTheFirstUnreadMessageGetsTheDivider() {
        // If a divider were shown before both Preparing and Ready, the count of New would be 2
        // instead of 1.
        val messages = listOf(
            Message("1", "Order received", "We got it", true),
            Message("2", "Preparing", "On the grill", false),
            Message("3", "Ready", "Come and get it", false),
        )
        host.compose.setContent { UiHelpers.MessageList(messages, Modifier, currentComposer, 0) }
        // Preparing is shown exactly once, so the divider does not repeat the message's title.
        assertEquals(1, host.compose.onAllNodesWithText("Preparing").fetchSemanticsNodes().size)
        assertEquals(1, host.compose.onAllNodesWithText("New").fetchSemanticsNodes().size)
    }
}
