/*
 * Supplies the no-connection route's content and the screen it draws. Try again asks Koin's
 * ConnectivityProvider, which must be the Android one, whether the active network has internet.
 * Offline sets a remembered flag that adds the error line; online hands the activity's appState to
 * NoConnectionRouteChecker in a coroutine tied to the screen.
 */
package app.connection

import android.net.NetworkCapabilities
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.core.NoConnectionRouteChecker
import app.network.AndroidConnectivityProvider
import app.network.ConnectivityProvider
import app.util.ContextUtils
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.MainActivity
import se.lordatra.bstl.R

/**
 * The no_connection_route content: one shared instance, as it takes no callbacks. Try again reads the network state
 * as the main view model does (null capabilities are offline); online, the route checker pops this screen, else the
 * connection error shows under the notice.
 */
object NoConnectionSingletons {
    /**
     * Only the composer of the four navigation arguments is used.
     */
    val content: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit = { _, _, composer, _ ->
        runComposable(composer) {
            val context = LocalContext.current
            // Cancelled when the screen leaves composition, which also stops a running route
            // check.
            val scope = rememberCoroutineScope()
            // Starts false, so the error line can only appear after a retry; it is lost when the
            // route leaves composition.
            var failed by remember { mutableStateOf(false) }
            NoConnectionScreen(failed) {
                // The cast throws if Koin holds a ConnectivityProvider other than
                // AndroidConnectivityProvider.
                val manager = (GlobalContext.get().get<ConnectivityProvider>() as AndroidConnectivityProvider).connectivityManager
                // No active network or no capabilities both end as offline through the == true
                // check.
                val online = manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                // Null when the context's activity is not MainActivity.
                val coordinator = (ContextUtils.findActivity(context) as? MainActivity)?.appState
                // Set on every tap, so a later online retry clears an earlier error.
                failed = !online
                // Online with no coordinator does nothing: no navigation and no error line.
                if (online && coordinator != null) scope.launch { NoConnectionRouteChecker(coordinator, mutableStateOf(false)).check() }
            }
        }
    }
}

/** The no-connection notice, the connection error after a retry that found no network ([failed]), and try again. */
@Composable
fun NoConnectionScreen(failed: Boolean, onRetry: () -> Unit) {
    // Children sit 16dp apart and, as a group, in the vertical middle.
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.no_internet), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        if (failed) Text(stringResource(R.string.error_message_connection), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text(stringResource(R.string.generic_try_again)) }
    }
}
