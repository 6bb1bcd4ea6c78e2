/*
 * Carries the identifiers, banner, delivery and action settings needed to open one article from a
 * menu.
 */
package app.cart

data class GoToArticle(
    val articleId: String,
    val menuId: String,
    val bannerInfo: String?,
    val deliveryMethodValue: String,
    val eatHereNodeResourceId: String?,
    val initiatedFromAppLinkId: String?,
    val actionsEnabled: Boolean,
): MenuEvent()
