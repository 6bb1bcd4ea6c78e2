/*
 * Effect carrying menu, article and delivery-method values for an upsell; eat-here node and
 * app-link ids may be null.
 */
package se.lordatra.bstl.presentation.screen.article.details

data class GoToUpsell(
    val menuId: String,
    val articleId: String,
    val deliveryMethodValue: String,
    val eatHereNodeResourceId: String?,
    val initiatedFromAppLinkId: String?,
) : Effect()
