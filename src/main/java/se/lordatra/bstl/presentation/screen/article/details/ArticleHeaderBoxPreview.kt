/*
 * Previews ArticleHeader with a short name and no image inside PreviewBox, in Swedish locale, on a
 * background 200 dp tall.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, locale = "sv", heightDp = 200)
@Composable
private fun ArticleHeaderBoxPreview() {
    PreviewBox {
        ArticleHeader(
            articleName = "Hamburger Deluxe",
            articleImage = null,
            onAllergensClick = {}
        )
    }
}
