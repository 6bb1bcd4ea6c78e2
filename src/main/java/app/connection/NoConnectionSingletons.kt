package app.connection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.ui.nav.RouteScreen

/** The no_connection_route content: one shared instance, as it takes no callbacks. */
object NoConnectionSingletons {
    val content: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit = { _, entry, composer, _ ->
        runComposable(composer) { RouteScreen("No connection", entry, emptyList(), null, emptyList()) }
    }
}
