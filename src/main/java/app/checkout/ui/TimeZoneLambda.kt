/*
 * Renders one text as either a receipt label or a place time zone, chosen by kind.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ReceiptLabel
import app.place.PlaceTimeZone

class TimeZoneLambda(
    private val kind: Int,
    private val text: String,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 gives ReceiptLabel; kind 1 and every other value give PlaceTimeZone.
            0 -> ReceiptLabel(text, modifier)
            1 -> PlaceTimeZone(text, modifier)
            else -> PlaceTimeZone(text, modifier)
        }
    }
}
