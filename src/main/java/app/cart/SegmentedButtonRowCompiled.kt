package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui.choice.Label
import app.ui.choice.SegmentedButtonRow

/**
 * [SegmentedButtonRow.renderSegmentedButtonRow] with an explicit composer: bit 4 of [defaults] means no
 * modifier was given, bit 8 that [enabled] was left at its default (true).
 */
@Suppress("UNCHECKED_CAST")
fun SegmentedButtonRow.renderSegmentedButtonRow(
    list: List<*>,
    onItemSelection: (Any?) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    renderSegmentedButtonRow(
        list as List<Label>,
        { index: Int -> onItemSelection(index) },
        if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
        if (defaults and 8 != 0) true else enabled,
    )
}
