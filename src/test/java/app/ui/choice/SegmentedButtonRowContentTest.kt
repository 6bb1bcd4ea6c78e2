/*
 * Places the segments built by SegmentedButtonRowContent inside a single-choice row. It checks
 * selection, disabled state and the index handed to the click callback.
 */
package app.ui.choice

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

@RunWith(RobolectricTestRunner::class)
class SegmentedButtonRowContentTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun aClickReportsItsIndexAndADisabledItemCannotBeChosen() {
        val labels = listOf(Label("Pickup", null, true, false), Label("Delivery", "30 min", false, false), Label("Eat here", null, true, true))
        val chosen = mutableListOf<Int>()
        host.compose.setContent {
            val colors = SegmentedButtonDefaults.colors()
            // invoke(this) runs the returned content with the row's scope as receiver, which
            // segmented buttons need to be placed in the row.
            SingleChoiceSegmentedButtonRow { SegmentedButtonRowContent(labels, true, 2, { chosen += it }, colors).invoke(this) }
        }
        // Matches a click action plus a substring of the text in the merged tree, so text and
        // click action sit on one node even when the segment shows extra text such as 30 min.
        fun segment(name: String) = host.compose.onNode(hasClickAction() and hasText(name, substring = true), useUnmergedTree = false)
        segment("Eat here").assertIsSelected()
        segment("Pickup").assertIsNotSelected().performClick()
        segment("Delivery").assertIsNotEnabled()
        // Only Pickup is clicked, and its index 0 is the single recorded choice; the disabled
        // Delivery segment is only asserted, never clicked.
        assertEquals(listOf(0), chosen)
    }
}
