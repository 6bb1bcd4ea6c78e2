package app.orderlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** One ongoing order's card in the orders grid ([kind] 2): the order at the cell's index, its number and place. */
class OrderItemContentLambda(val orders: List<*>, val kind: Int) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val order = orders[index] as OrderItemModel
        Card(Modifier.fillMaxWidth().padding(8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text("#${order.number}")
                Text(order.place)
            }
        }
    }
}
