/*
 * Renders DocumentLinks with a terms link and a privacy link that is only whitespace. Tapping the
 * terms row should pass its URL to onOpenLink, and no privacy row should be rendered.
 */
package ui.components

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** Legal documents: a link row opens its document; a blank link has no row. */
@RunWith(RobolectricTestRunner::class)
class DocumentLinksTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun termsRowOpensItsDocumentAndABlankPrivacyLinkIsHidden() {
        val opened = mutableListOf<String>()
        host.compose.setContent { DocumentLinks("https://example.com/terms.pdf", " ", onOpenLink = { opened += it }) }
        host.compose.onNodeWithText("Terms of use").performClick()
        assertEquals(listOf("https://example.com/terms.pdf"), opened)
        // A single space counts as a blank link, so zero privacy nodes are expected.
        assertEquals(0, host.compose.onAllNodesWithText("Privacy policy").fetchSemanticsNodes().size)
    }
}
