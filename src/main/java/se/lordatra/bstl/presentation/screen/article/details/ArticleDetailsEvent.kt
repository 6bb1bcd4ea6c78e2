package se.lordatra.bstl.presentation.screen.article.details

/** One-time events of the details screen's cart changes. */
sealed class ArticleDetailsEvent {
    /** Offer more articles after [articleId] was added. */
    data class GoToUpsell(
        val menuId: String,
        val articleId: String,
        val deliveryMethod: String,
        val eatHereNodeResourceId: String?,
        val initiatedFromAppLinkId: String?,
    ) : ArticleDetailsEvent()

    /** The cart can't take the article now (a limit is reached): explain in a dialog. */
    object ShowLimitedConflictDialog : ArticleDetailsEvent()
}
