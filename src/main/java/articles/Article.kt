package articles

import app.model.Money
import cart.AddableToCartFailReason
import kotlinx.serialization.Serializable

/**
 * An article as the details screen edits it: base price, quantity and its add-on groups, single-select
 * (options, [groups]) and multi-select (extras, [otherGroups]). Serializable, so edits survive in saved state.
 */
@Serializable
data class Article(
    val id: String,
    val name: String,
    val description: String?,
    val image: String?,
    val price: Money,
    val quantity: Int,
    val singleSelectGroups: List<ArticleGroup>,
    val multiSelectGroups: List<ArticleGroup>,
    /** The cart row being edited; null when the article is being added. */
    val cartRowId: String? = null,
    /** Why the article can't be added now; empty when it can. */
    val restrictions: List<AddableToCartFailReason> = emptyList(),
) {
    val articleId: String get() = id
    val groups: List<ArticleGroup> get() = singleSelectGroups
    val otherGroups: List<ArticleGroup> get() = multiSelectGroups
}

@Serializable
data class ArticleGroup(val id: String, val name: String?, val addons: List<Addon>)

@Serializable
data class Addon(val id: String, val name: String, val price: Money, val selected: Boolean, val disabled: Boolean, val image: String?)
