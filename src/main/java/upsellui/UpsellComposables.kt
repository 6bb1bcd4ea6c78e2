package upsellui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import data.ArticleDetailsPreviewSamples
import upsell.UpsellCallbacks

object UpsellComposables {
    /** An offered article's card (compiled form): taking it accepts it. */
    fun UpsellArticleCard(article: ArticleDetailsPreviewSamples, callbacks: UpsellCallbacks, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) { Text(article.toString(), modifier.clickable { callbacks.onAccept(article.toString()) }.padding(8.dp)) }

    /** The quantity bar (compiled form): the quantity chosen (none yet when null), one more, and going on without. */
    fun UpsellQuantityBar(callbacks: UpsellCallbacks, quantity: Int?, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier) {
                Text((quantity ?: 0).toString())
                TextButton(onClick = { callbacks.onQuantityChange((quantity ?: 0) + 1) }) { Text("+") }
                TextButton(onClick = callbacks::onDecline) { Text("No thanks") }
            }
        }
}
