package app.ui.place

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cartprompt.CartPromptViewModel

/** The place card of the cart prompt: the place's name and the cart's quantity; a tap goes to the cart. */
@Composable
fun PlaceCard(viewModel: CartPromptViewModel, cartQuantity: Int?, modifier: Modifier?) {
    Card((modifier ?: Modifier).fillMaxWidth().clickable { viewModel.goToCart() }) {
        Text(viewModel.uiState.placeName, Modifier.padding(16.dp))
        if (cartQuantity != null) Text(cartQuantity.toString(), Modifier.padding(horizontal = 16.dp))
    }
}
