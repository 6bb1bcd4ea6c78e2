/*
 * Shows one order's details and drives its loading and receipt download. The screen collects the
 * view model's state, starts a load once per view model, and offers a retry while there is no
 * order and nothing is loading. While the view model stays the same, a broadcast receiver waits
 * for finished downloads and passes the receipt's content to the caller's opener. Progress steps
 * map each step state to an icon, a spoken description and a tint.
 */
package app.orderdetails

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.compose.ui.unit.dp
import app.cart.ClickAction
import app.compose.screenViewModel
import app.ui.button.AppButton
import app.ui.navigation.NavigationIcon
import app.ui.progress.StatusStep
import app.ui.progress.StepState
import app.ui.progress.UiHelpers
import app.ui.topbar.TopBar
import inbox.Message
import se.lordatra.bstl.R

/**
 * The order-details route's screen: the view model from Koin (the route's order) loads the order on entry, and a
 * retry, through [ClickAction] kind 10; it shows the order's progress steps, its messages ([UiHelpers.MessageList]),
 * where and when it is picked up, its receipt lines, discounts and totals, and the receipt's download.
 */
@Composable
fun OrderDetailsScreen(onBack: () -> Unit, openPdf: (Any?) -> Any?) {
    // The same instance keys both effects below, so they restart only when the view model changes.
    val viewModel = screenViewModel<OrderDetailsViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    // A fresh action is built on every recomposition, and both the entry load and the retry button
    // call it.
    val load = ClickAction(10, viewModel, viewModel.orderId)
    // Keyed on the view model, so the load runs on entry and not on every recomposition.
    LaunchedEffect(viewModel) { load() }
    // The receipt: below API 30 the storage permission is asked first (ClickAction kind 8); the finished download
    // is opened as a PDF through [openPdf].
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) viewModel.viewReceipt() }
    val context = LocalContext.current
    // Registers for download-complete broadcasts. onDispose unregisters the same receiver, so it
    // does not outlive the screen or the view model.
    DisposableEffect(viewModel) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // A missing extra reads as -1, and any id other than the last receipt download
                // yields null, so other downloads open nothing.
                viewModel.downloadedReceipt(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))?.let(openPdf)
            }
        }
        // The receiver is exported so the system's download broadcast can reach it.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
    val order = state.orderDetails
    Column(Modifier.fillMaxSize()) {
        // The title stays empty until an order is loaded.
        TopBar(order?.let { stringResource(R.string.order_details_title, it.orderNumber) }.orEmpty(), navigationIcon = NavigationIcon.Up, onNavigationClick = onBack)
        if (order == null) {
            // The first error text present is shown, and an ellipsis stands in while there is
            // none.
            Text(state.errorOccurred ?: state.error ?: "…", Modifier.padding(16.dp))
            // Retry appears only once loading has stopped, so a running load is not started again
            // from here.
            if (!state.isLoading) AppButton(stringResource(R.string.generic_try_again), Modifier.fillMaxWidth().padding(16.dp)) { load() }
            // Returning from the Column lambda skips all the detail layout below.
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(order.placeName, style = MaterialTheme.typography.titleLarge)
            order.steps.forEach { StepRow(it) }
            // Each history line becomes a message whose id is its index as text. The last argument
            // is the inverse of highlighted: a new line passes false.
            val messages = order.articleItems.mapIndexed { i, item -> Message("$i", item.time, item.name, !item.highlighted) }
            // An empty history draws no message list at all.
            if (messages.isNotEmpty()) UiHelpers.MessageList(messages, Modifier.padding(vertical = 8.dp), currentComposer, 0)
            Text(order.location, Modifier.padding(top = 8.dp))
            Text(order.pickupText)
            order.comment?.let { Text(it) }
            order.receiptItems.forEach { article ->
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text("${article.quantity} x ${article.name}", Modifier.weight(1f))
                    Text(article.price)
                }
                // Null addons are dropped, and each remaining one gets its own small line.
                article.addons.filterNotNull().forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            // Nulls are skipped and the rest are joined with spaces: name "Promo", a null code and
            // amount "-10" give "Promo -10".
            order.discounts.forEach { Text(listOfNotNull(it.name, it.code, it.amount).joinToString(" ")) }
            Text(stringResource(R.string.order_details_vat) + " " + order.vat.format(showSymbol = true), Modifier.padding(top = 8.dp))
            Text(stringResource(R.string.order_details_total) + " " + order.total.format(showSymbol = true), style = MaterialTheme.typography.titleMedium)
            // Each click builds a new kind-8 action from the permission launcher and the view
            // model.
            if (state.receiptEnabled) AppButton(stringResource(R.string.order_details_receipt), Modifier.fillMaxWidth().padding(top = 16.dp)) { ClickAction(8, permission, viewModel)() }
        }
    }
}

/** One progress step: a mark for how it stands (read out from the string resources), its title and its note. */
@Composable
private fun StepRow(step: StatusStep) {
    // With no else branch, these four cases must cover every StepState.
    val (icon, description, tint) = when (step.state) {
        StepState.Done -> Triple(Icons.Filled.CheckCircle, R.string.order_details_step_done, MaterialTheme.colorScheme.primary)
        StepState.Active -> Triple(Icons.Filled.PlayArrow, R.string.order_details_step_active, MaterialTheme.colorScheme.primary)
        // Future steps use the outlined check with the muted outline colour.
        StepState.Future -> Triple(Icons.Outlined.CheckCircle, R.string.order_details_step_future, MaterialTheme.colorScheme.outline)
        StepState.Denied -> Triple(Icons.Filled.Close, R.string.order_details_step_denied, MaterialTheme.colorScheme.error)
    }
    Row(Modifier.padding(top = 8.dp)) {
        Icon(icon, stringResource(description), Modifier.padding(end = 8.dp), tint = tint)
        Column {
            // Only the active step's title is bold, and a null weight keeps the default.
            Text(step.action, fontWeight = if (step.state == StepState.Active) FontWeight.Bold else null)
            step.note?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
