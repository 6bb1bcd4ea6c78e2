package app.articles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ScreenContentLambda
import app.cart.ScreenComposable
import app.compose.runComposable
import app.compose.screenViewModel
import app.nav.graph.NavControllerInvoker
import app.nav.graph.NavigationResultHandler
import app.navactions.NavControllerReference
import app.ui.nav.ArticleDetailsNavFunction

/** The three-callback route content of the articles (kind 0) and the upsell (kind 1); the argument types pick it. */
class ThreeCallbackScreenContent private constructor(
    private val kind: Int,
    private val onBack: () -> Unit,
    private val second: Function<*>,
    private val toDetails: ArticleDetailsNavFunction,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The articles: back, an article's details, the cart (with the route's app-link id). */
    constructor(onBack: () -> Unit, toDetails: ArticleDetailsNavFunction, toCart: (String?) -> Unit) : this(0, onBack, toCart, toDetails)

    /** The upsell: close, the navigation result, an article's details. */
    constructor(onClose: () -> Unit, onResult: (Any?) -> Unit, toDetails: ArticleDetailsNavFunction) : this(1, onClose, onResult, toDetails)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            // The articles: ArticlesScreenContentComposable (ScreenContentLambda kind 3) over the articles view model;
            // its go-to-cart opens the cart with the route's app-link id.
            0 -> {
                val toCart = remember(entry) { { (second as (String?) -> Unit)(entry.arguments?.getString("initiatedFromAppLinkId")) } }
                ScreenContentLambda(onBack, toCart, toDetails, screenViewModel<ArticlesViewModel>(), 0, 3).invoke(currentComposer, 0)
            }
            // The upsell: ScreenComposable kind 1 (NavigationResultScreen), [onBack]'s pop as its close.
            else -> (onBack as NavControllerReference).let { close ->
                ScreenComposable(1, NavControllerInvoker(close.kind, close.receiver as NavHostController), second as NavigationResultHandler, toDetails)(scope, entry, currentComposer, 0)
            }
        }
    }
}
