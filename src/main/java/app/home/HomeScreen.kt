package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.functions.JsonFunction
import app.nav.graph.NavigationAction
import app.orders.OrderRepository
import androidx.compose.ui.res.stringResource
import org.koin.core.context.GlobalContext

/**
 * The orders tab (compiled form): the ongoing orders, then the history, from the order repository
 * (refreshed when shown); a tapped order opens its details, and with no orders at all [toSignIn] (the orders route's sign-in, NavigationAction kind 12)
 * offers sign-in.
 */
fun HomeScreen(toSignIn: NavigationAction, toOrderDetails: JsonFunction, modifier: Modifier?, composer: Composer?, changed: Int) =
    runComposable(composer) {
        val repository = remember { GlobalContext.get().get<OrderRepository>() }
        val ongoing by repository.ordersFlow.collectAsState(emptyList())
        val history by repository.orderHistoryFlow.collectAsState(emptyList())
        LaunchedEffect(repository) {
            repository.refreshOrders()
            repository.refreshOrderHistory()
        }
        LazyColumn(modifier ?: Modifier) {
            items(ongoing + history, key = { it.orderId }) { order ->
                Text("#${order.number}  ${order.place}  ${order.amount}",
                    Modifier.fillMaxWidth().clickable { toOrderDetails(order.orderId, false) }.padding(16.dp))
            }
            if (ongoing.isEmpty() && history.isEmpty()) item { TextButton(onClick = toSignIn) { Text(stringResource(app.R.string.sign_in)) } }
        }
    }
