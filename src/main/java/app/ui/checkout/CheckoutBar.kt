/*
 * Lays out the cart's checkout button full width, labelled with the formatted total.
 */
package app.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Money
import ui.common.AppButton

/** The cart's bottom bar: the go-to-checkout button with the [total]. */
@Composable
fun CheckoutBar(total: Money, modifier: Modifier?, onClick: () -> Unit) {
    // A null modifier becomes Modifier. The padding follows fillMaxWidth, so the button is inset
    // 16 dp.
    AppButton(total.format(true), (modifier ?: Modifier).fillMaxWidth().padding(16.dp), onClick = onClick)
}
