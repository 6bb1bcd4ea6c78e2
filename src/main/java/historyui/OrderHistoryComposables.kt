package historyui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import orders.OrderHistoryViewModel

object OrderHistoryComposables {
    /** The order history (compiled form): each order opens its details (orderId, not from checkout); sign in. */
    @Suppress("UNCHECKED_CAST")
    fun OrderHistoryScreen(onSignInClick: () -> Unit, onOrderClick: Function2<*, *, Unit>, viewModel: OrderHistoryViewModel,
                           composer: Composer?, changed: Int) = runComposable(composer) {
        val history by viewModel.history.collectAsState(emptyList())
        Column {
            history.forEach { o -> Text("#${o.number}  ${o.place}", Modifier.clickable { (onOrderClick as (Any?, Any?) -> Unit)(o.orderId, false) }.padding(8.dp)) }
            TextButton(onClick = onSignInClick) { Text("Sign in") }
        }
    }
}
