package articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.cart.Article

object ArticleComposables {
    /** An article's row (compiled form): name, price and description; a tap selects it. */
    fun ArticleRow(article: Article, modifier: Modifier, onArticleSelect: (Article) -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier.clickable { onArticleSelect(article) }.padding(8.dp)) {
                Text(article.name)
                article.price?.let { Text(it) }
                article.description?.let { Text(it) }
            }
        }

    /** The sections' tabs (compiled form): a tapped section goes to [onSectionSelect]. */
    @Suppress("UNCHECKED_CAST")
    fun SectionTabs(sections: List<*>, modifier: Modifier, onSectionSelect: Function1<*, Unit>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) { sections.forEach { s -> Text(s.toString(), Modifier.clickable { (onSectionSelect as (Any?) -> Unit)(s) }.padding(8.dp)) } }
        }
}
