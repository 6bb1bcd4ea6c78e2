/*
 * Screen state where only editMode is required; defaults mean not loading, actions disabled, no
 * dialog, error, article, allergy or banner data, and no frequently bought ids.
 */
package se.lordatra.bstl.presentation.screen.article.details

import dialog.Dialog

data class State(
    val editMode: EditMode,
    val isLoading: Boolean = false,
    val dialog: Dialog? = null,
    val error: String? = null,
    val actionsEnabled: Boolean = false,
    val article: ArticleDetailsUIModel? = null,
    val allergyInfo: String? = null,
    val bannerInformation: BannerInformation? = null,
    val frequentlyBoughtArticleIds: List<String> = emptyList(),
)
