package app.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.ArticlesState
import app.checkout.ui.ItemOrderComparator
import app.json.CallbackFunction
import app.nav.graph.NavControllerInvoker
import app.nav.graph.NavigationResultHandler
import app.ui.nav.ArticleDetailsNavFunction
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar
import androidx.compose.runtime.currentComposer
import screens.ScreenContents
import upsell.UpsellCallbacks
import upsell.UpsellState

/**
 * The cart review (J42): the rows in sortOrder order with their prices, then the checkout bar
 * (CartScreenContent#5), which [toCheckout] answers.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CartArticleEditMode(
    navigateUp: NavControllerInvoker,
    toDetails: ArticleDetailsNavFunction,
    toCheckout: CallbackFunction,
    state: ArticlesState = ArticlesState(true, false, emptyList(), emptyList(), null),
) {
    Column {
        TopBar(title = "", onNavigationClick = navigateUp)
        (state.articles + state.discounts).sortedWith(ItemOrderComparator() as Comparator<app.checkout.CartItem>).forEach {
            Text("${it.name}  ${it.amount.format()}", Modifier.padding(16.dp))
        }
        CartScreenContent(5, state, { toCheckout(null) }).invoke()
    }
}

/**
 * The upsell screen (J41), opened above the articles: a close bar over ScreenContents.UpsellScreen
 * with the given [state]; declining or taking an article closes it.
 */
@Composable
fun NavigationResultScreen(
    close: NavControllerInvoker,
    onResult: NavigationResultHandler,
    toDetails: ArticleDetailsNavFunction,
    state: UpsellState = UpsellState(),
) {
    Column {
        TopBar(title = "", navigationIcon = NavigationIcon.Close, onNavigationClick = close)
        val callbacks = object : UpsellCallbacks {
            override fun onAccept(articleId: String) = close()
            override fun onQuantityChange(quantity: Int) = Unit
            override fun onDecline() = close()
        }
        ScreenContents.UpsellScreen(state, callbacks, Modifier, currentComposer, 0)
    }
}
