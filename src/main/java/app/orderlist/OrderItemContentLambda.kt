package app.orderlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ClickAction
import app.compose.runComposable
import ordersui.OrderRow

/** What a tap on an ongoing order's card does: the orders tab opens its details. */
val LocalOrderItemClick = staticCompositionLocalOf<(OrderItemModel) -> Unit> { {} }

/** One ongoing order's card in the orders grid ([kind] 2): the order at the cell's index ([OrderRow]); a tap hands it to [LocalOrderItemClick]. */
class OrderItemContentLambda(val orders: List<*>, val kind: Int) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val order = orders[index] as OrderItemModel
        Card(Modifier.fillMaxWidth().padding(8.dp)) {
            OrderRow(order, ClickAction(11, LocalOrderItemClick.current, order))
        }
    }
}
