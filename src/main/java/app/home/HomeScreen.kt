package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.runComposable
import app.compose.screenViewModel
import app.functions.JsonFunction
import app.nav.graph.NavigationAction
import app.orderlist.LocalOrderItemClick
import app.orders.OrdersViewModel
import historyui.OrderHistoryComposables
import orders.OrderHistoryViewModel
import org.koin.core.context.GlobalContext

/**
 * The orders tab: [OrderHistoryComposables.OrderHistoryScreen] over the orders' view models (the
 * orders state from Koin, kept in the route's store); a tapped order, ongoing or earlier, opens its details, and with
 * no orders at all [toSignIn] (the orders route's sign-in, NavigationAction kind 12) offers sign-in.
 */
fun HomeScreen(toSignIn: NavigationAction, toOrderDetails: JsonFunction, modifier: Modifier?, composer: Composer?, changed: Int) =
    runComposable(composer) {
        val orders = screenViewModel<OrdersViewModel>()
        val viewModel = viewModel { OrderHistoryViewModel(GlobalContext.get().get(), orders) }
        CompositionLocalProvider(LocalOrderItemClick provides { toOrderDetails(it.orderId, false) }) {
            OrderHistoryComposables.OrderHistoryScreen(toSignIn, toOrderDetails, viewModel, currentComposer, 0)
        }
    }
