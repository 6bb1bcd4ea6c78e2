package app.ui.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.ui.button.AppButton
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar

/**
 * The registrar's detail routes drawn from what their entry carries: a top bar ([onBack] when given), the
 * route's arguments named in [shown], and one button per [actions] entry.
 */
@Composable
fun RouteScreen(title: String, entry: NavBackStackEntry?, shown: List<String>, onBack: (() -> Unit)?, actions: List<Pair<String, () -> Unit>>) {
    Column(Modifier.fillMaxWidth()) {
        TopBar(title, navigationIcon = if (onBack == null) NavigationIcon.None else NavigationIcon.Up, onNavigationClick = onBack ?: {})
        shown.forEach { key -> entry?.arguments?.getString(key)?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) } }
        actions.forEach { (label, onClick) -> AppButton(label, Modifier.fillMaxWidth().padding(16.dp), onClick = onClick) }
    }
}

/** The route argument [key] of [entry] ("" when absent). */
fun NavBackStackEntry.arg(key: String): String = arguments?.getString(key) ?: ""
