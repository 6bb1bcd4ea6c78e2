/*
 * Hosts the whole Compose UI in one activity, which is also the Navigator that Koin hands out.
 * onCreate registers this activity in Koin, builds the main model and mirrors its state flow into
 * mainState. It then composes the navigation coordinator, a network watcher, the themed banner and
 * app screen, and the model's dialog. The banner and the dialog flag are Compose state, so
 * Navigator calls made from elsewhere recompose the screen. Intents reach the coordinator both at
 * start and through onNewIntent.
 */
package se.lordatra.bstl

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.account.ActionHandler
import app.callbacks.ConnectionEvent
import app.callbacks.MainActivityModel
import app.cart.ClickAction
import app.callbacks.State
import app.checkout.ui.CheckoutScreens
import app.core.NavigationCoordinator
import app.core.NoConnectionRouteChecker
import app.core.StateFlowCollector
import app.account.CloseableBanner
import app.menu.sections.DateConverter
import app.navigation.Navigator
import app.network.AndroidConnectivityProvider
import app.network.ConnectivityProvider
import app.network.NetworkStateCallback
import app.icons.IconSet
import app.palette.Palette
import app.shape.ShapeStyle
import app.sheet.ThemeStyle
import app.theme.AppTheme
import app.theme2.ThemeVariant
import app.ui.banner.BannerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentActivity
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentFallbackActivity

/**
 * The app's one screen: the tabs and navigation host ([CheckoutScreens.AppScreen]), the main view model's
 * update dialog, incoming intents routed by [NavigationCoordinator.handleIntent], and the payment activities.
 */
class MainActivity : ComponentActivity(), Navigator {
    /**
     * Set when the coordinator is first remembered; until setContent has composed, it is null and
     * onNewIntent routes nothing.
     */
    var appState: NavigationCoordinator? = null
        private set
    private var mainState by mutableStateOf<State?>(null)
    /**
     * Written only by dismissDialog; the model's dialog is drawn while this is false.
     */
    private var dialogDismissed by mutableStateOf(false)
    var banner by mutableStateOf<BannerType?>(null)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koin = GlobalContext.get()
        // Loaded before the lookups below, so any of them that asks Koin for a Navigator receives
        // this same activity.
        koin.loadModules(listOf(org.koin.dsl.module { factory<Navigator> { this@MainActivity } }))
        val model = MainActivityModel(koin.get(), koin.get(), koin.get(), koin.get(), this, koin.get())
        // Runs in lifecycleScope, so collection ends with the activity. Each emission is cast to
        // State and replaces mainState, which recomposes the dialog.
        lifecycleScope.launch { StateFlowCollector(model, this@MainActivity) { mainState = it as State }.collectStateChanges() }
        setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            // Keyed on the nav controller, so the coordinator survives recomposition and is
            // rebuilt only with a new controller.
            val coordinator = remember(navController) {
                NavigationCoordinator(navController, koin.get(), koin.get(), koin.get(), scope, koin.get()).also { appState = it }
            }
            // Network lost: the main view model shows the connection banner (ActionHandler 3) and the route checker opens
            // no_connection_route; back online it pops that screen if on top, and the no-connection banner goes.
            val offline = remember { mutableStateOf(false) }
            DisposableEffect(Unit) {
                // Reaching the ConnectivityManager needs the Android provider; any other
                // ConnectivityProvider binding fails this cast.
                val manager = (koin.get<ConnectivityProvider>() as AndroidConnectivityProvider).connectivityManager
                val callback = NetworkStateCallback { online ->
                    offline.value = !online
                    // Going online clears the banner only when it is the no-connection one, so a
                    // generic error banner stays up.
                    if (!online) ActionHandler(model, 3)(ConnectionEvent) else if (banner == BannerType.NO_CONNECTION) banner = null
                }
                manager.registerDefaultNetworkCallback(callback)
                // When this composition leaves, the same manager and callback are handed to
                // ClickAction kind 20.
                onDispose { ClickAction(20, manager, callback)() }
            }
            // Restarts each time offline flips, so the route is checked again after every change.
            LaunchedEffect(offline.value) { NoConnectionRouteChecker(coordinator, offline).check() }
            AppTheme(ThemeVariant.Figma, ThemeStyle.Figma, Palette.Figma, ShapeStyle.Figma, IconSet.Figma) {
                Column {
                    // NO_CONNECTION shows the network text and any other type the generic message;
                    // the close button sets banner to null.
                    banner?.let { DateConverter.CloseableBanner(stringResource(if (it == BannerType.NO_CONNECTION) R.string.error_network else R.string.error_generic_message), Modifier, { banner = null }, currentComposer, 0) }
                    CheckoutScreens.AppScreen(coordinator, Modifier.weight(1f))
                }
                // The secondary button is left out when the dialog has none.
                mainState?.dialog?.takeUnless { dialogDismissed }?.let { dialog ->
                    AlertDialog(
                        onDismissRequest = dialog.onCancel,
                        title = { Text(dialog.title) },
                        text = { Text(dialog.message) },
                        confirmButton = { TextButton(dialog.primaryButton.onClick) { Text(dialog.primaryButton.label) } },
                        dismissButton = dialog.secondaryButton?.let { { TextButton(it.onClick) { Text(it.label) } } },
                    )
                }
            }
            // The intent is routed once the nav host has its graph (it is set while the scaffold lays out).
            LaunchedEffect(coordinator) { navController.currentBackStackEntryFlow.first(); coordinator.handleIntent(intent) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so later reads of intent see the new one.
        setIntent(intent)
        appState?.handleIntent(intent)
    }

    /**
     * Opens the hosted card payment at [url]: in a Custom Tab, or in the in-app WebView when no Custom Tabs provider
     * exists; [launcher] (the checkout's) hands the payment activity's result back to the checkout.
     */
    fun startPayment(url: String, isFallbackPayment: Boolean, launcher: ActivityResultLauncher<Intent>) {
        // Both activities receive the URL under PaymentActivity.URL.
        val activity = if (isFallbackPayment) PaymentFallbackActivity::class.java else PaymentActivity::class.java
        launcher.launch(Intent(this, activity).putExtra(PaymentActivity.URL, url))
    }

    override fun showBanner(type: BannerType) { banner = type }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the view intent.
     */
    override fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun dismissDialog() { dialogDismissed = true }
}
