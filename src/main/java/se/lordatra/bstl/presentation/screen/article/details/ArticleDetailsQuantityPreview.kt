/*
 * Previews the screen with a quantity of 5 and no image. The rest of the sample state and article
 * stays as it is, with an empty dispatcher and the preview actions.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ArticleDetailsQuantityPreview {
    @Composable
    fun BoxScope.invoke() {
        ArticleDetailsPreviewSamples.Content(
            viewState = ArticleDetailsPreviewSamples.previewState.copy(
                articleDetails = ArticleDetailsPreviewSamples.previewArticleDetails.copy(
                    image = null,
                    quantity = 5
                )
            ),
            dispatcher = {},
            actions = ArticleDetailsActions.preview,
        )
    }
}
