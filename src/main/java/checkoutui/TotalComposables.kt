/*
 * Draws the order total as a text button that triggers the proceed action, using the shared price
 * formatting.
 */
package checkoutui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import pricing.OrderTotal

object TotalComposables {
    /** The total, formatted as prices are elsewhere, as the proceed action. */
    fun TotalBar(total: OrderTotal, modifier: Modifier, onProceedClick: () -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            TextButton(onClick = onProceedClick, modifier = modifier) {
                // If formatPrice returns null, the label is still shown, with nothing in place of
                // the price.
                Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.total_bar_label, app.common.formatPrice(total).orEmpty()))
            }
        }
}
