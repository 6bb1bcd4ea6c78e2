package ordersui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import orders.OrderListModel

object OrderListComposables {
    /** The orders (compiled form), one row each; a tap hands the order to [onItemClick]. */
    @Suppress("UNCHECKED_CAST")
    fun OrderList(model: OrderListModel, modifier: Modifier, onItemClick: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) { model.orders.forEach { o -> Text(o.toString(), Modifier.clickable { (onItemClick as (Any?) -> Unit)(o) }.padding(8.dp)) } }
        }
}
