/*
 * Draws the ORDERS tab's icon with a count of 3 and finds it by content description and badge
 * text.
 */
package app.checkout.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.ui.nav.ListItemModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** OptionListContent's tab form: the tab's icon with its count badge (ComposableAction 14, ItemRowLambda). */
@RunWith(RobolectricTestRunner::class)
class OptionListContentTest {
    @get:Rule
    val host = se.lordatra.bstl.ComposeHost()

    @Test
    fun aTabShowsItsIconAndItsCount() {
        // The arguments are the tab, its count and a flag. The returned lambda takes the composer
        // and changed flags, so it is invoked directly.
        host.compose.setContent { OptionListContent(ListItemModel.ORDERS, 3, true).invoke(currentComposer, 0) }
        host.compose.onNodeWithContentDescription("ORDERS").assertExists()
        host.compose.onNodeWithText("3").assertExists()
    }
}
