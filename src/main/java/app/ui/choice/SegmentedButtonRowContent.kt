/*
 * Emits one SegmentedButton per Label, in list order, inside a single-choice row. A segment is
 * enabled only when the label's own enabled state and the row-wide flag are both true. It is
 * selected when its position equals the precomputed selectedIndex. Each segment's label is drawn
 * by a PreviewSlotContent built from the item, its selected and enabled flags, and the shared
 * colors. Its click reports the segment's position.
 */
package app.ui.choice

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.preview.PreviewSlotContent
import app.ui.dimens.Spacing

class SegmentedButtonRowContent(
    val items: List<Label>,
    val enabled: Boolean,
    val selectedIndex: Int,
    val onItemSelection: (Int) -> Unit,
    val segmentColors: SegmentedButtonColors,
) : @Composable (SingleChoiceSegmentedButtonRowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        var index = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val nextIndex = index + 1
            // Despite its name, checked is the segment's enabled flag. It also reaches the label
            // slot.
            val checked = item.enabledState.value && enabled
            val selected = index == selectedIndex
            // No gap after the last segment
            val spacing = if (items.lastIndex == index) 0.dp else Spacing
            val slot = PreviewSlotContent(item, selected, checked, segmentColors)
            scope.SegmentedButton(
                selected = selected,
                onClick = SelectItemAction(index, onItemSelection),
                shape = MaterialTheme.shapes.extraSmall,
                modifier = Modifier.padding(end = spacing).fillMaxHeight(),
                enabled = checked,
                colors = segmentColors,
                icon = {},
                label = { slot.Content() },
            )
            // The index advances only after the segment is emitted, so it always matches the
            // item's position in the list.
            index = nextIndex
        }
    }
}
