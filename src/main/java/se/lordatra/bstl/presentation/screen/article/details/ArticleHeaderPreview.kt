/*
 * Previews ArticleHeader with a short name and an image value inside PreviewColumn, Swedish
 * locale, with no fixed height.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, locale = "sv")
@Composable
private fun ArticleHeaderPreview() {

    PreviewColumn {

        ArticleHeader(
            articleName = "Hamburger Deluxe",
            articleImage = "someImage",
            onAllergensClick = {}
        )
    }
}
