/*
 * Previews the article details screen with a banner: it copies the shared sample state, makes it
 * editable, clears the description and adds a banner whose type defaults to INFO. The dispatcher
 * ignores every event and the preview actions are passed in.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ArticleDetailsBannerPreview {
    @Composable
    fun BoxScope.invoke() {
        ArticleDetailsPreviewSamples.Content(
            viewState = ArticleDetailsPreviewSamples.previewState.copy(
                isReadOnly = false,
                articleDetails = ArticleDetailsPreviewSamples.previewArticleDetails.copy(
                    description = null
                ),
                banner = BannerInformation(
                    bannerText = "The menu is closed. Opens Sunday at 14.00."
                )
            ),
            dispatcher = {},
            actions = ArticleDetailsActions.preview,
        )
    }
}
