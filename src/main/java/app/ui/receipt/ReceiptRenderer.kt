/*
 * Draws the pieces of a receipt from plain parameters rather than state: sections, header rows,
 * labelled amounts, the total, dividers and badged icons. Each method composes its content through
 * runComposable with the composer it is given. Every colour argument is a Long that one private
 * helper turns into a Compose Color.
 */
package app.ui.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.composableAs
import app.compose.runComposable
import app.model.Money

/** The receipt's rows, called with an explicit composer and flags; colours come as packed Long values. */
class ReceiptRenderer {
    /**
     * The Long carries Compose's packed colour bits, and toULong keeps the same 64 bits, so a
     * negative value is read as a colour rather than rejected.
     */
    private fun color(value: Long) = Color(value.toULong())

    /** The section: its content, then the three amounts (items, first and second sums) formatted. */
    fun renderSection(
        modifier: Modifier, isEnabled: Boolean, items: List<*>, content: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, header: List<Any?>,
        itemCount: Money, firstColor: Money, secondColor: Money, firstAmount: Long, secondAmount: Long, thirdAmount: Long,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer) {
        Column(modifier) {
            // The caller's content is cast to a no-argument composable and drawn before the
            // amounts.
            composableAs<@Composable () -> Unit>(content)()
            // Each Money is paired with the Long in the same position: itemCount with firstAmount,
            // firstColor with secondAmount, and secondColor with thirdAmount.
            Text(itemCount.format(), color = color(firstAmount))
            Text(firstColor.format(), color = color(secondAmount))
            Text(secondColor.format(), color = color(thirdAmount))
        }
    }

    /** A header row: icon, title and subtitle, the count when known; tapping calls [content] while enabled. */
    fun renderHeaderSection(
        isEnabled: Boolean, header: String, subtitle: String, modifier: Modifier, firstAmount: Long, secondAmount: Long,
        itemCount: Int?, firstColor: ImageVector, items: List<*>, content: Function0<Any?>, thirdAmount: Long,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer) {
        // When isEnabled is false the row still shows, but taps are ignored.
        Row(modifier.fillMaxWidth().clickable(enabled = isEnabled) { content() }, verticalAlignment = Alignment.CenterVertically) {
            Icon(firstColor, null, tint = color(firstAmount))
            // Weight 1 gives the text column all the spare width, which pushes the count to the
            // row's end.
            Column(Modifier.weight(1f)) {
                Text(header, color = color(secondAmount))
                Text(subtitle, color = color(thirdAmount))
            }
            // Only null hides the count; zero shows as "0".
            if (itemCount != null) Text(itemCount.toString())
        }
    }

    /** A label with its amount. */
    fun renderLabel(label: String, money: Money, modifier: Modifier, amount: Long, composer: Composer?, changed: Int, changed1: Int) =
        runComposable(composer) {
            Row(modifier.fillMaxWidth()) {
                // The label takes the spare width so the amount stays at the row's end; both texts
                // use the same colour.
                Text(label, Modifier.weight(1f), color = color(amount))
                Text(money.format(), color = color(amount))
            }
        }

    /** The total line. */
    fun renderTotal(total: Money, modifier: Modifier, subtotal: Long, tax: Long, composer: Composer?, changed: Int) =
        runComposable(composer) { Text(total.format(), modifier, color = color(subtotal)) }

    /** The line between receipt parts. */
    fun renderPrice(modifier: Modifier, amount: Long, composer: Composer?, changed: Int, changed1: Int) =
        runComposable(composer) { HorizontalDivider(modifier, color = color(amount)) }

    /** An icon with its count badge; highlighted draws the icon in [amount]'s colour. */
    fun renderDiscount(isHighlighted: Boolean, badgeCount: Int?, textStyle: ImageVector, modifier: Modifier, amount: Long, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Box(modifier) {
                // An Unspecified tint means the icon keeps its own colours instead of being
                // tinted.
                Icon(textStyle, null, tint = if (isHighlighted) color(amount) else Color.Unspecified)
                // The badge is drawn after the icon and aligned top end, so it sits over the
                // icon's corner.
                if (badgeCount != null) Text(badgeCount.toString(), Modifier.align(Alignment.TopEnd))
            }
        }
}
