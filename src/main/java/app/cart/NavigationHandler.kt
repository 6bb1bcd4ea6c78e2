/*
 * Routes one menu event to its callback: going back, opening an article, or opening the cart.
 */
package app.cart

import androidx.compose.runtime.MutableState

suspend fun NavigationHandler(
    input: MenuEvent,
    onBack: () -> Unit,
    navigateToArticle: (
        menuId: String,
        articleId: String,
        articleSectionId: String?,
        executeAction: Boolean,
        showDialog: Boolean,
        bannerInfo: String?,
        eatHereNodeResourceId: String?,
        deliveryMethodValue: String,
        initiatedFromAppLinkId: String?
    ) -> Unit,
    onGoToCart: (String?) -> Unit,
    state: MutableState<*>,
) {
    // For GoToArticle, menuId is passed before articleId, the section id is always null and
    // showDialog is always true. The other fields are forwarded unchanged.
    when (input) {
        GoBack -> onBack()
        is GoToArticle -> navigateToArticle(
            input.menuId,
            input.articleId,
            null,
            input.actionsEnabled,
            true,
            input.bannerInfo,
            input.eatHereNodeResourceId,
            input.deliveryMethodValue,
            input.initiatedFromAppLinkId
        )
        is GoToCart -> onGoToCart(input.initiatedFromAppLinkId)
    }
}
