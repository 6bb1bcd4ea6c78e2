/*
 * Draws a list of Labels as a single-choice segmented button row, with colors taken from the
 * Material color scheme and the extended colors. Each composition works out the selected segment
 * again from the labels' selectedState. A tap reports only its index through onItemSelection, and
 * nothing here writes selectedState, so the caller must update the states to move the selection.
 */
package app.ui.choice

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ExtendedColorsLookup
import app.ui.progress.UiHelpers

object SegmentedButtonRow {
    @Composable
    fun renderSegmentedButtonRow(
        list: List<Label>,
        onItemSelection: (Int) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        // Only the first selected label counts. For example, selected flags [false, true, true]
        // give 1. With none selected the index stays -1, so no segment is shown as selected.
        var selectedIndex = -1
        for ((i, item) in list.withIndex()) {
            if (item.selectedState.value) {
                selectedIndex = i
                break
            }
        }
        val colorScheme = MaterialTheme.colorScheme
        val extended = ExtendedColorsLookup.getExtendedColors(androidx.compose.runtime.currentComposer)
        val closeIcon = UiHelpers.closeIcon()
        val mastercard = UiHelpers.mastercardIcon()
        // Disabled colors are the enabled ones at 48% alpha; all borders share one color
        val segmentColors = SegmentedButtonColors(
            colorScheme.tertiary,
            colorScheme.onTertiary,
            extended.borderColor,
            closeIcon,
            mastercard,
            extended.borderColor,
            colorScheme.tertiary.copy(alpha = 0.48f),
            colorScheme.onTertiary.copy(alpha = 0.48f),
            extended.borderColor,
            closeIcon.copy(alpha = 0.48f),
            mastercard.copy(alpha = 0.48f),
            extended.borderColor,
        )
        // The segments sit with zero space between them. Gaps come only from each segment's end
        // padding in the content object.
        SingleChoiceSegmentedButtonRow(
            modifier = modifier.padding(2.dp),
            space = 0.dp,
            content = SegmentedButtonRowContent(list, enabled, selectedIndex, onItemSelection, segmentColors),
        )
    }
}
