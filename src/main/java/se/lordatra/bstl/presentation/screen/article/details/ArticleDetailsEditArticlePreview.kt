/*
 * Previews the screen while editing a cart row. The sample state is copied with an EditArticle
 * edit mode, and the article has its image and description removed and a quantity of 1.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ArticleDetailsEditArticlePreview {
    @Composable
    fun BoxScope.invoke() {
        ArticleDetailsPreviewSamples.Content(
            viewState = ArticleDetailsPreviewSamples.previewState.copy(
                editMode = EditArticle(""),
                articleDetails = ArticleDetailsPreviewSamples.previewArticleDetails.copy(
                    image = null,
                    description = null,
                    quantity = 1
                )
            ),
            dispatcher = {},
            actions = ArticleDetailsActions.preview,
        )
    }
}
