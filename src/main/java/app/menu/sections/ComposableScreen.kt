/*
 * Navigation route content that picks one of four screens by `kind` and passes each screen its two
 * stored callbacks, cast to the types that screen expects. Kind 0 shows the menu sections, 1 the
 * home screen, 2 the QR resolve error screen, and any other value the place details screen. Each
 * call passes null, the current Composer and 0 in its last three slots.
 */
package app.menu.sections

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.functions.JsonFunction
import app.handlers.ActionHandler
import app.home.HomeScreen
import app.qr.PlaceDetailOpener
import app.nav.graph.NavigationAction
import app.nav.graph.NavigationHandler
import app.placedetails.PlaceDetailsScreen
import app.qr.QrResolveErrorScreen
import app.ui.nav.ArticlesNavFunction
import app.ui.nav.QrResolveErrorStatus
import app.nav.graph.SignInStatusHandler

class ComposableScreen(
    val first: Function<*>,
    val second: Function<*>,
    val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                MenuSectionsScreen(
                    first as NavigateUp,
                    second as ArticlesNavFunction,
                    null,
                    p3,
                    0
                )
            }

            1 -> {
                HomeScreen(
                    first as NavigationAction,
                    second as JsonFunction,
                    null,
                    p3,
                    0
                )
            }

            2 -> {
                // Only kind 2 reads the back stack entry; the status is looked up in its saved
                // state under this key and is null when nothing was stored there.
                QrResolveErrorScreen(
                    p2.savedStateHandle.get<QrResolveErrorStatus>("QR_RESOLVE_ERROR_STATUS_KEY"),
                    first as PlaceDetailOpener,
                    second as ActionHandler,
                    null,
                    p3,
                    0
                )
            }

            else -> {
                // Fallback for every kind other than 0, 1 and 2, including negative values.
                PlaceDetailsScreen(
                    first as SignInStatusHandler,
                    second as NavigationHandler,
                    null,
                    p3,
                    0
                )
            }
        }
    }
}
