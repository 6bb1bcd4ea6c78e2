/*
 * Previews the article details screen with the unchanged sample state, an empty dispatcher and the
 * preview actions, as the baseline the other previews copy.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ArticleDetailsContentPreview {
    @Composable
    fun BoxScope.invoke() {
        ArticleDetailsPreviewSamples.Content(
            viewState = ArticleDetailsPreviewSamples.previewState,
            dispatcher = {},
            actions = ArticleDetailsActions.preview,
        )
    }
}
