package article

import articles.ArticleGroup

/**
 * An article as it goes into the cart: which menu and article, how many, the row it replaces (null when
 * added), the chosen option ([modifierIds]) and extra ([extraIds]) groups, and whether to offer upsell after.
 */
data class Article(
    val menuId: String,
    val articleId: String,
    val articleName: String,
    val quantity: Int,
    val cartRowId: String?,
    val modifierIds: List<ArticleGroup>,
    val extraIds: List<ArticleGroup>,
    val showUpsell: Boolean,
)
