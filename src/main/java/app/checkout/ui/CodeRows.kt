package app.checkout.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** The shared code entry row ([title] the applied code, [subtitle] its error). */
fun ActionRow(title: String?, subtitle: String?, modifier: Modifier, onActionClick: (String) -> Unit, composer: Composer?, changed: Int, defaults: Int) =
    runComposable(composer) { ui.components.ActionRow(title, subtitle, modifier, onActionClick) }

/** An applied value with an action to change it; the action hands on the value. */
fun ActiveChangeRow(value: String, actionText: String, modifier: Modifier, onChangeClick: (String) -> Unit, composer: Composer?, changed: Int, defaults: Int) =
    runComposable(composer) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(value, Modifier.weight(1f))
            TextButton(onClick = { onChangeClick(value) }) { Text(actionText) }
        }
    }

/** A labelled text field; each edit is handed on. */
fun InputRow(label: String, value: String, modifier: Modifier, onValueChange: (String) -> Unit, composer: Composer?, changed: Int, defaults: Int) =
    runComposable(composer) {
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
    }
