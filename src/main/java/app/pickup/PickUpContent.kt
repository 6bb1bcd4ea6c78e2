package app.pickup

import androidx.compose.foundation.layout.Column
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

/** The cart's articles (compiled form): a progress while loading, each article with the total, or a retry when empty. */
fun PickUpContent(state: ArticlesState, padding: androidx.compose.foundation.layout.PaddingValues, callbacks: ArticlesCallbacks,
                  modifier: Modifier, composer: Composer?, changed: Int) = runComposable(composer) {
    Column(modifier.padding(padding)) {
        if (state.loading) CircularProgressIndicator()
        state.articles.forEach { Text(it.toString(), Modifier.padding(8.dp)) }
        state.totalAmount?.let { Text(it.toString(), Modifier.padding(8.dp)) }
        if (!state.loading && state.articles.isEmpty()) TextButton(onClick = callbacks::onRetry) { Text("Retry") }
    }
}
