/*
 * Draws the upsell screen's article cards and bottom bar, each through runComposable on an
 * explicit composer. User actions leave only through UpsellCallbacks: a card tap sends onAccept
 * with the article id, and the bar's two buttons send onDecline or onGoToCart. The bar reuses the
 * cart prompt's drawing by wrapping the callbacks and the quantity in an object implementing
 * CartPromptViewModel.
 */
package upsellui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.CartScreenContent
import app.cart.invoke
import app.cartprompt.CartPromptUiState
import app.cartprompt.CartPromptViewModel
import app.compose.runComposable
import coil.compose.AsyncImage
import data.ArticleDetailsPreviewSamples
import upsell.UpsellCallbacks

object UpsellComposables {
    /** An offered article's card (explicit composer): its image, name, description and price; a tap takes it. */
    fun UpsellArticleCard(article: ArticleDetailsPreviewSamples, callbacks: UpsellCallbacks, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // Padding comes before clickable, so the outer 16/8 dp act as a margin that does not
            // take taps; the rest of the card does.
            Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable { callbacks.onAccept(article.id) }) {
                Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // With no image URL there is no image, and the text column starts at the row's
                    // padding.
                    article.imageUrl?.let { AsyncImage(it, article.name, Modifier.size(64.dp)) }
                    // weight(1f) gives the text column all the width left after the 64 dp image
                    // and the 16 dp gap.
                    Column(Modifier.weight(1f)) {
                        Text(article.name, fontWeight = FontWeight.Bold)
                        // A missing description or price leaves out its line and does not reserve
                        // space for it.
                        article.info?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        article.price?.let { Text(it) }
                    }
                }
            }
        }

    /**
     * The upsell's bottom bar (explicit composer): continue shopping (going on without) and the cart button with the
     * cart's article [quantity] (no badge when null), as the cart prompt draws them (CartScreenContent kind 2).
     */
    fun UpsellQuantityBar(callbacks: UpsellCallbacks, quantity: Int?, modifier: Modifier, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // A new object is built on each recomposition, so it always carries the current
            // callbacks and quantity.
            val prompt = object : CartPromptViewModel {
                override val uiState = CartPromptUiState("", quantity)
                override fun continueShopping() = callbacks.onDecline()
                override fun goToCart() = callbacks.onGoToCart()
            }
            // The quantity reaches the cart prompt both through the prompt's uiState and directly
            // as an argument.
            Row(modifier) { CartScreenContent(2, prompt, quantity).invoke() }
        }
}
