package se.lordatra.bstl.presentation.screen.article.details

import androidx.lifecycle.SavedStateHandle

/**
 * The details screen's navigation arguments: an article of a menu to add, or with [cartRowId] a cart row
 * to edit; [actionsEnabled] false shows the article without adding; [bannerMessage] a server alert.
 */
class ArticleDetailsArguments(savedStateHandle: SavedStateHandle) {
    val menuId: String = savedStateHandle["menuId"] ?: ""
    val articleId: String = savedStateHandle["articleId"] ?: ""
    val cartRowId: String? = savedStateHandle["cartRowId"]
    val deliveryMethodValue: String = checkNotNull(savedStateHandle["deliveryMethodValue"])
    val actionsEnabled: Boolean = savedStateHandle["actionsEnabled"] ?: true
    val bannerMessage: String? = savedStateHandle["bannerInfo"]
    val eatHereNodeResourceId: String? = savedStateHandle["eatHereNodeResourceId"]
    val initiatedFromAppLinkId: String? = savedStateHandle["initiatedFromAppLinkId"]
    /** Whether the upsell screen may follow an added article. */
    val upsellEnabled: Boolean = savedStateHandle["upsellEnabled"] ?: false
}
