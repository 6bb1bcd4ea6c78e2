/*
 * Draws the custom tip sheet on an explicit composer through runComposable. The tip field holds
 * its own text state, seeded from state.tipInput and rebuilt whenever that value changes, so
 * typing shows at once while the view model still gets every edit. The Save handler is made from
 * the focus manager, the save callback and that text state. TipSheetState drives the rest: its
 * error text marks the field and its updating flag disables Save.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/**
 * The custom tip sheet: [subtitle] under the title, the tip field (each edit goes to
 * [updateTipInput]), its error, and Save, which clears focus and hands the parsed tip to
 * [onSaveClick] (SheetActionHandler kind 1). The close icon calls [onCloseClick].
 */
fun CheckoutScreenContent(
    state: TipSheetState,
    subtitle: String,
    updateTipInput: (Any?) -> Unit,
    onSaveClick: (Any?) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) {
    // Read during composition because the Save handler clears focus later, from a click, where
    // composition locals can't be read.
    val focusManager = LocalFocusManager.current
    // Keyed on state.tipInput: when the state's input changes from outside, a fresh holder
    // replaces what was typed; otherwise typed text lives here.
    val tipInput = remember(state.tipInput) { mutableStateOf(state.tipInput) }
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 makes the title take the leftover width, which pushes the close icon to the
            // row's end.
            Text(stringResource(R.string.other), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onCloseClick) { Icon(Icons.Filled.Close, null) }
        }
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
        // The field shows the local text, not state.tipInput, so a keystroke appears before the
        // view model's update arrives; the number keyboard limits the keys offered, not what can
        // be pasted.
        OutlinedTextField(
            value = tipInput.value,
            onValueChange = {
                tipInput.value = it
                updateTipInput(it)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            isError = state.errorText != null,
            supportingText = state.errorText?.let { error -> { Text(error) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        // The handler gets the text state holder itself, not its current string, and is rebuilt
        // only when one of the three keys changes; Save is disabled while a tip update is running.
        Button(
            remember(focusManager, onSaveClick, tipInput) { SheetActionHandler(focusManager, onSaveClick, tipInput) },
            Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !state.isUpdatingTip,
        ) { Text(stringResource(android.R.string.ok)) }
    }
}
