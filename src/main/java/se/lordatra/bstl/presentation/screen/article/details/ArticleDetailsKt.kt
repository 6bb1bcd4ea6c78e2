package se.lordatra.bstl.presentation.screen.article.details

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.navigateWithArgs

/** The article-details route helpers, under the name the compiled callers use. */
object ArticleDetailsKt {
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
