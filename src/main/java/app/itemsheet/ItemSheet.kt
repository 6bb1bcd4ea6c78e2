/*
 * Shows one item in a bottom sheet with a confirm and a cancel button; confirming passes the same
 * item back, so the caller decides what choosing it means.
 */
package app.itemsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.items.Item

/** The item bottom sheet: shows [item]; choosing it calls [onSelect] with it, cancelling calls [onDismiss]. */
@Composable
fun ItemSheet(item: Item, onDismiss: () -> Unit, onSelect: (Item) -> Unit) {
    // The column takes the full width with a 16 dp inset, and the buttons stack below the title.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(item.name, style = MaterialTheme.typography.titleLarge)
        // The confirm label uses the platform's built-in OK string, so it follows the device
        // language without an app resource.
        Button({ onSelect(item) }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(android.R.string.ok)) }
        // Cancel does not pass the item; the caller must close the sheet in onDismiss.
        TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.cancel)) }
    }
}
