/*
 * Draws the orders tab's list: OrderList walks an OrderListModel and renders each entry through
 * OrderRow. OrderRow turns an OrderListItem's payment state, kitchen state and paid time into
 * localized text lines. OrderList takes an explicit composer and runs its content through
 * runComposable.
 */
package ordersui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.cart.ClickAction
import app.common.formatPrice
import app.compose.runComposable
import app.menu.sections.DateConverter
import app.model.OrderStatus
import app.orders.OrderListItem
import app.payment.PaymentState
import kotlinx.datetime.TimeZone
import orders.OrderListModel
import se.lordatra.bstl.R

object OrderListComposables {
    /** The orders, one [OrderRow] each; a tap hands the order to [onItemClick] (ClickAction kind 11). */
    @Suppress("UNCHECKED_CAST")
    fun OrderList(model: OrderListModel, modifier: Modifier, onItemClick: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                // Each entry is cast to OrderListItem, so an entry of another type throws
                // ClassCastException while composing. The ClickAction captures the entry itself.
                model.orders.forEach { o -> OrderRow(o as OrderListItem, ClickAction(11, onItemClick, o), Modifier.padding(vertical = 4.dp)) }
            }
        }
}

/**
 * One order of the orders tab: its place and amount, number and item count, payment status with the paid time (in the
 * place's zone, as the order's details give it: today's clock time, else the date and time) and kitchen status, and a mark while it has news the user has not seen.
 */
@Composable
fun OrderRow(order: OrderListItem, onClick: () -> Any?, modifier: Modifier = Modifier) {
    // The zone is rebuilt from the place's zone id, so paid times follow the place's clock, not
    // the device's.
    val zone = TimeZone.of(order.placeTimezone.id)
    val time = DateConverter.formatTime(order.paidAt, zone, true)
    val paidTime = if (DateConverter.isSameDay(order.paidAt, zone)) stringResource(R.string.order_item_today_prefix) + " " + time
        else DateConverter.formatDate(order.paidAt, zone) + " " + time
    // Only PAID shows the paid time. CANCELED and REFUNDED get fixed texts, and every other
    // PaymentState reads as pending.
    val payment = when (order.status) {
        PaymentState.PAID -> stringResource(R.string.order_paid_prefix) + " " + paidTime
        PaymentState.CANCELED -> stringResource(R.string.orders_tab_payment_canceled)
        PaymentState.REFUNDED -> stringResource(R.string.orders_tab_payment_refunded)
        else -> stringResource(R.string.orders_tab_payment_pending)
    }
    // This when is an expression without else, so it must cover every OrderStatus. UNKNOWN maps to
    // null, which drops the kitchen text.
    val kitchen = when (order.deliveryStatus) {
        OrderStatus.NEW -> R.string.order_step_received
        OrderStatus.PREPARING -> R.string.order_step_preparing
        OrderStatus.READY -> R.string.order_step_ready
        OrderStatus.DENIED -> R.string.order_not_confirmed
        OrderStatus.UNKNOWN -> null
    }?.let { stringResource(it) }
    Column(modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the place name take the remaining width, which pushes the badge and
            // the amount to the row's end.
            Text(order.place, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            val updated = stringResource(R.string.orders_tab_has_update)
            // The badge has no text, so the update string becomes its content description for
            // screen readers.
            if (order.hasUpdate) Badge(Modifier.padding(horizontal = 8.dp).semantics { contentDescription = updated })
            // A null from formatPrice becomes empty text, so the row keeps its layout.
            Text(formatPrice(order.amount).orEmpty(), style = MaterialTheme.typography.titleMedium)
        }
        // The item count is passed twice: once to pick the plural form and once as its format
        // argument.
        Text("#${order.number} · " + pluralStringResource(R.plurals.orders_tab_item_count, order.itemCount, order.itemCount),
            style = MaterialTheme.typography.bodyMedium)
        // listOfNotNull drops a null kitchen part, so an UNKNOWN status leaves only the payment
        // text with no trailing separator.
        Text(listOfNotNull(payment, kitchen).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
    }
}
