/*
 * Renders one of two navigation destinations, chosen by an integer kind, as a composable lambda
 * that takes the animation scope, back-stack entry, composer and change flags. Kind 0 shows the
 * cart article edit mode and calls eventHandler as a plain callback. Every other kind shows the
 * navigation result screen, which treats eventHandler as a result handler and also receives the
 * back-stack entry.
 */
package app.cart

import androidx.compose.animation.AnimatedContentScope
import app.nav.graph.NavControllerInvoker
import app.nav.graph.NavigationResultHandler
import app.ui.nav.ArticleDetailsNavFunction
import app.json.CallbackFunction
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import app.compose.runComposable

class ScreenComposable(
    private val kind: Int,
    private val navigateUp: NavControllerInvoker,
    private val eventHandler: Any,
    private val toDetails: ArticleDetailsNavFunction,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    // kind picks which navigation destination this content renders.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        return when (kind) {
            0 -> runComposable(composer) {
                CartArticleEditMode(navigateUp, toDetails, eventHandler as () -> Unit)
            }
            else -> runComposable(composer) {
                NavigationResultScreen(
                    navigateUp,
                    eventHandler as NavigationResultHandler,
                    toDetails,
                    entry
                )
            }
        }
    }
}
