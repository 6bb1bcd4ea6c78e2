/*
 * Renders the orders tab as one adaptive grid whose columns are at least 280dp wide. The view
 * model's ongoing orders, history and refresh state are collected, and a refresh starts when the
 * screen first enters composition. The grid gets the ongoing section from ScreenLambda, then one
 * full-width item holding the history list and, when both lists are empty, a sign-in button.
 */
package historyui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.ScreenLambda
import app.compose.runComposable
import app.orders.ErrorStatus
import app.orders.OrderListItem
import orders.OrderHistoryViewModel
import orders.OrderListModel
import ordersui.OrderListComposables
import se.lordatra.bstl.R

object OrderHistoryComposables {
    /**
     * The orders tab, refreshed when shown: the orders grid ([ScreenLambda] kind 6: the refresh's error,
     * retry, and the ongoing orders' cards), then the history ([OrderListComposables.OrderList]), each order opening its
     * details (orderId, not from checkout); with no orders at all, sign-in.
     */
    @Suppress("UNCHECKED_CAST")
    fun OrderHistoryScreen(onSignInClick: () -> Unit, onOrderClick: Function2<*, *, Unit>, viewModel: OrderHistoryViewModel,
                           composer: Composer?, changed: Int) = runComposable(composer) {
        // Both lists start empty until their flows emit, so the sign-in button can show on the
        // first frame before values arrive.
        val ongoing by viewModel.ongoing.collectAsState(emptyList())
        val history by viewModel.history.collectAsState(emptyList())
        val state by viewModel.orders.stateFlow.collectAsState()
        // Keyed on the view model, so recomposition does not refresh again; a new model does.
        LaunchedEffect(viewModel) { viewModel.refresh() }
        // Cast once, so each history item can call it with its order id and false.
        val open = onOrderClick as (String, Boolean) -> Unit
        LazyVerticalGrid(GridCells.Adaptive(280.dp), Modifier.fillMaxSize()) {
            // A missing error becomes an empty string for ErrorStatus.
            ScreenLambda(ongoing, ErrorStatus(state.error.orEmpty()), viewModel::refresh, 6).invoke(this)
            // maxLineSpan makes this item span every column, so the history and sign-in button
            // always take the full grid width.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Column {
                    if (history.isNotEmpty()) {
                        Text(stringResource(R.string.orders_tab_history_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                        val onItemClick = { o: OrderListItem -> open(o.orderId, false) }
                        OrderListComposables.OrderList(OrderListModel(history), Modifier.padding(horizontal = 8.dp), onItemClick, currentComposer, 0)
                    }
                    // Shows only when both the ongoing and history lists are empty.
                    if (ongoing.isEmpty() && history.isEmpty()) TextButton(onClick = onSignInClick) { Text(stringResource(R.string.sign_in)) }
                }
            }
        }
    }
}
