/*
 * Composes pieces of the article list with an explicit composer through runComposable: one row per
 * app.cart.Article and a horizontally scrolling strip of section tabs. ArticleRow dims and
 * disables an article marked disabled. SectionTabs passes the sections and the selection callback
 * to a CartScreenContent, which is invoked inside its row.
 */
package articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.Article
import app.cart.CartScreenContent
import app.cart.UnAvailable
import app.cart.invoke
import app.compose.runComposable
import coil.compose.AsyncImage
import se.lordatra.bstl.R

object ArticleComposables {
    /**
     * An article's row (explicit composer): its image, name, description and price, how many are in the cart, and why it
     * can't be ordered; a tap on an article that can be ordered selects it.
     */
    fun ArticleRow(article: Article, modifier: Modifier, onArticleSelect: (Article) -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // A disabled article is both unclickable and drawn at half opacity; the padding comes
            // after clickable, so the whole padded row reacts to taps.
            Row(
                modifier.fillMaxWidth().clickable(enabled = !article.disabled) { onArticleSelect(article) }
                    .alpha(if (article.disabled) 0.5f else 1f).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The weight takes the width left after the 72 dp image and the 16 dp gap, so long
                // names wrap instead of pushing the image out.
                Column(Modifier.weight(1f)) {
                    Text(article.name, fontWeight = FontWeight.Bold)
                    article.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    article.price?.let { Text(it) }
                    // The in-cart count shows only when it is known and above zero; both null and
                    // 0 hide it.
                    article.cartQuantity?.takeIf { it > 0 }?.let {
                        Text(stringResource(R.string.article_in_cart_quantity, it), color = MaterialTheme.colorScheme.primary)
                    }
                    // Only the OUT_OF_STOCK reason gets a text; other reasons for being disabled
                    // only dim the row.
                    if (article.disabledReason == UnAvailable.OUT_OF_STOCK) {
                        Text(stringResource(R.string.article_out_of_stock), color = MaterialTheme.colorScheme.error)
                    }
                }
                article.image?.let { AsyncImage(it, article.name, Modifier.size(72.dp)) }
            }
        }

    /** The sections' tabs (explicit composer): one chip per section, the selected one marked; a tapped section goes to [onSectionSelect]. */
    fun SectionTabs(sections: List<*>, modifier: Modifier, onSectionSelect: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // The chips scroll sideways when they overflow the width, with 8 dp between them.
            Row(modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CartScreenContent(0, sections, onSectionSelect).invoke()
            }
        }
}
