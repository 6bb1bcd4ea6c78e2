package se.lordatra.bstl.presentation.screen.article.details

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.nav.RouteScreen
import app.navigation.navigateWithArgs

/** The article-details route helpers, under the name the compiled callers use. */
object ArticleDetailsKt {
    /** Declares article_details_route: back, a link, the cart and the upsell (menu, article, cart row, delivery method, app link). */
    fun articleDetailsScreen(
        builder: NavGraphBuilder, onBack: () -> Unit, onUrlClick: (String) -> Unit, toCart: () -> Unit,
        toUpsell: (String, String, String?, String, String?) -> Unit,
    ) = builder.composable("article_details_route") { entry ->
        fun arg(key: String) = entry.arguments?.getString(key)
        RouteScreen("", entry, listOf("articleId"), onBack, listOf("Cart" to toCart,
            "More" to { toUpsell(arg("menuId") ?: "", arg("articleId") ?: "", arg("eatHereNodeResourceId"), arg("deliveryMethodValue") ?: "", arg("initiatedFromAppLinkId")) }))
    }

    /** Opens article_details_route with the arguments [ArticleDetailsArguments] reads. */
    fun navigateToArticleDetails(
        navController: NavController, menuId: String, articleId: String, cartRowId: String?, actionsEnabled: Boolean,
        upsellEnabled: Boolean, bannerInfo: String?, eatHereNodeResourceId: String?, deliveryMethodValue: String,
        initiatedFromAppLinkId: String?, navOptions: NavOptions? = null,
    ) = navigateWithArgs(
        navController, "article_details_route",
        mapOf(
            "menuId" to menuId, "articleId" to articleId, "cartRowId" to cartRowId, "actionsEnabled" to actionsEnabled,
            "upsellEnabled" to upsellEnabled, "bannerInfo" to bannerInfo, "eatHereNodeResourceId" to eatHereNodeResourceId,
            "deliveryMethodValue" to deliveryMethodValue, "initiatedFromAppLinkId" to initiatedFromAppLinkId,
        ),
        navOptions,
    )
}
