/*
 * Previews ArticleHeader with a long name and no image inside PreviewBox, at the same 200 dp
 * height and Swedish locale as the short-name preview.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, locale = "sv", heightDp = 200)
@Composable
private fun ArticleHeaderLongBoxPreview() {
    PreviewBox {
        ArticleHeader(
            articleName = "Hamburger with onion rings and lots of bacon",
            articleImage = null,
            onAllergensClick = {}
        )
    }
}
