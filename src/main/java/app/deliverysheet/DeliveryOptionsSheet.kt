/*
 * Lets the user walk down a tree of delivery options and confirm one leaf. Two pieces of local
 * state drive it: opened, the parent whose children are listed, and picked, the chosen leaf. Rows
 * with children go one level down and call onRowSelect, while leaves become picked and call
 * onPick. The confirm button hands picked to onConfirm.
 */
package app.deliverysheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.delivery.DeliveryOption

/**
 * The delivery options sheet. A row with child options opens them ([onRowSelect]); a row without
 * children is picked ([onPick]); the confirm button hands the picked option to [onConfirm] and is
 * enabled only once one is picked. [onDismiss] closes the sheet without a choice.
 */
@Composable
fun DeliveryOptionsSheet(
    deliveryOptions: List<DeliveryOption>,
    onDismiss: () -> Unit,
    onRowSelect: (DeliveryOption) -> Unit,
    onPick: (DeliveryOption) -> Unit,
    onConfirm: (DeliveryOption) -> Unit,
    modifier: Modifier?,
) {
    // Both states are keyed on deliveryOptions, so receiving a different list clears the
    // drill-down and the pick.
    var opened by remember(deliveryOptions) { mutableStateOf<DeliveryOption?>(null) }
    var picked by remember(deliveryOptions) { mutableStateOf<DeliveryOption?>(null) }
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
        // While drilled in, a button titled with the parent clears opened. Only one parent is
        // kept, so this returns straight to the top level, not one level up.
        opened?.let { parent ->
            TextButton({ opened = null }) { Text(parent.name) }
        }
        // Lists the opened parent's children, or the top-level options when nothing is opened.
        for (option in opened?.children ?: deliveryOptions) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    if (option.children.isNotEmpty()) {
                        opened = option
                        onRowSelect(option)
                    } else {
                        // Going back does not clear picked, so a leaf picked at a deeper level
                        // stays picked and confirm stays enabled.
                        picked = option
                        onPick(option)
                    }
                }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only leaves show a radio. It has no click handler of its own, so the row's click
                // does the picking, and a radio is marked when its option equals picked by ==.
                if (option.children.isEmpty()) RadioButton(picked == option, null)
                Text(option.name)
            }
        }
        // Enabled only once a leaf is picked; the let skips the call while picked is null.
        Button({ picked?.let(onConfirm) }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = picked != null) {
            Text(stringResource(android.R.string.ok))
        }
        TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.cancel)) }
    }
}
