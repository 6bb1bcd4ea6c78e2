package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.runComposable

// The pieces PickerLambda re-runs: the date and time picker and the selection row, each taking an explicit composer.

/** The generic form PickerLambda names; the tree's items and rows hold String ids. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias TypedSelectItem<T> = app.ui.select.SelectItem

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SelectionRow<T> = app.ui.rows.SelectionRow

/** A row text's style. */
class RowStyle(val textStyle: TextStyle)

/** A row's text colours, enabled and disabled. */
class RowColors(val content: Color, val disabledContent: Color)

/**
 * The pre-order picker: [title], then the dates and the times, each calling its
 * handler; the entry matching [selected]'s id is marked. [enabled] false shows them without clicks.
 */
fun DateTimePicker(
    title: String,
    selected: TypedSelectItem<String>,
    dates: List<String>,
    times: List<String>,
    onSelectTime: (String) -> Unit,
    onSelectDate: (String) -> Unit,
    modifier: Modifier,
    allowsNull: Boolean,
    enabled: Boolean,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) = runComposable(composer) {
    Column(modifier) {
        Text(title)
        for ((values, onSelect) in listOf(dates to onSelectDate, times to onSelectTime)) {
            values.forEach { value ->
                Row(Modifier.clickable(enabled) { onSelect(value) }.padding(8.dp)) {
                    RadioButton(value == selected.id, null, enabled = enabled)
                    Text(value)
                }
            }
        }
    }
}

object SelectionRowComponent {
    /** One selection row: an indicator when [showIndicator], the title and its detail; a click calls [onClick]. */
    fun Content(
        showIndicator: Boolean,
        row: SelectionRow<String>,
        modifier: Modifier,
        titleStyle: RowStyle,
        colors: RowColors,
        detailStyle: RowStyle,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        changed1: Int,
    ) = runComposable(composer) {
        val color = if (enabled && row.enabled) colors.content else colors.disabledContent
        Row(modifier.clickable(enabled && row.enabled, onClick = onClick).padding(16.dp)) {
            if (showIndicator) RadioButton(row.selected.value, null, enabled = enabled && row.enabled)
            Text(row.title, style = titleStyle.textStyle, color = color)
            row.detail?.let { Text(it, Modifier.padding(start = 8.dp), style = detailStyle.textStyle, color = color) }
        }
    }
}
