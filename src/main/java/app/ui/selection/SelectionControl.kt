package app.ui.selection

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.RowBackground
import app.theme.SelectorStyle

/** The width of row and list borders. */
val BorderWidth = 1.dp

/** A row's selector: a tick box when several may be chosen, else a radio button; tapping calls [onSelect]. */
@Composable
fun SelectionControl(
    modifier: Modifier?,
    multiSelect: Boolean,
    selected: Boolean,
    enabled: Boolean,
    style: SelectorStyle,
    background: RowBackground,
    onSelect: () -> Unit,
) {
    val accent = MaterialTheme.colorScheme.primary
    if (multiSelect) {
        Checkbox(selected, { onSelect() }, modifier ?: Modifier, enabled, CheckboxDefaults.colors(checkedColor = accent))
    } else {
        RadioButton(selected, onSelect, modifier ?: Modifier, enabled, RadioButtonDefaults.colors(selectedColor = accent))
    }
}
