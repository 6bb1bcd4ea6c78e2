/*
 * Lists the cart's articles from ArticlesState inside the given padding, with an explicit
 * composer. A progress indicator sits above the rows while loading. Each article then shows its
 * name and formatted price, followed by the total. A retry button appears once loading has ended
 * with no articles.
 */
package app.pickup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import app.common.formatPrice
import se.lordatra.bstl.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.articles.ArticlesCallbacks
import app.checkout.ArticlesState
import app.compose.runComposable

/** The cart's articles: a progress while loading, each article's name and price, the total, or a retry when empty. */
fun PickUpContent(state: ArticlesState, padding: androidx.compose.foundation.layout.PaddingValues, callbacks: ArticlesCallbacks,
                  modifier: Modifier, composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier.padding(padding)) {
        // The indicator is drawn alongside any rows already present, not instead of them.
        if (state.loading) CircularProgressIndicator()
        // formatPrice may give null; that price then shows as empty text.
        state.articles.forEach { article ->
            Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.SpaceBetween) { Text(article.name); Text(formatPrice(article.amount).orEmpty()) }
        }
        // No total line is drawn when formatPrice gives null for the total amount.
        formatPrice(state.totalAmount)?.let { Text(stringResource(R.string.articles_total_amount, it), Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium) }
        // Retry shows only after loading ends, so an empty cart still loading shows just the
        // progress.
        if (!state.loading && state.articles.isEmpty()) TextButton(onClick = callbacks::onRetry) { Text(stringResource(R.string.generic_try_again)) }
    }
}
