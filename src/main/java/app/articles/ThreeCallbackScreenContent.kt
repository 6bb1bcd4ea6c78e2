package app.articles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.runComposable
import app.ui.nav.ArticleDetailsNavFunction
import app.ui.nav.RouteScreen
import app.ui.nav.arg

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
        // An article opens in the route's own menu, delivery method and eat-here node.
        val openArticle = {
            toDetails(entry.arg("menuId"), entry.arg("articleId"), null, true, kind == 0, entry.arguments?.getString("bannerInfo"),
                entry.arguments?.getString("eatHereNodeResourceId"), entry.arg("deliveryMethodValue"),
                entry.arguments?.getString("initiatedFromAppLinkId"))
        }
        when (kind) {
            0 -> RouteScreen(entry.arg("placeName"), entry, listOf("menuName"), onBack, listOf(
                "Cart" to { (second as (String?) -> Unit)(entry.arguments?.getString("initiatedFromAppLinkId")) }))
            else -> RouteScreen("", entry, emptyList(), onBack, listOf("Open" to openArticle))
        }
    }
}
