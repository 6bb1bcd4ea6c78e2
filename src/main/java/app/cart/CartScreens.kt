package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ReferenceAction
import app.checkout.GoToEditArticle
import app.compose.screenViewModel
import app.checkout.ui.ItemOrderComparator
import app.nav.graph.NavControllerInvoker
import app.nav.graph.NavigationResultHandler
import app.ui.nav.ArticleDetailsNavFunction
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar
import androidx.compose.runtime.currentComposer
import screens.ScreenContents
import upsell.UpsellCallbacks
import upsell.UpsellArgs
import upsell.UpsellViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.checkout.mapping.PaymentGateway
import app.delivery.DeliveryMethod
import app.ui.nav.arg
import articles.GetArticleDetailsUseCase
import org.koin.core.context.GlobalContext

/**
 * The cart review: the cart view model's rows and discounts in sortOrder order with their prices (a row opens
 * its article for editing), then the checkout bar (CartScreenContent kind 5, shown only with a total), which [toCheckout]
 * answers; back closes the screen (NavigationAction kind 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CartArticleEditMode(
    navigateUp: NavControllerInvoker,
    toDetails: ArticleDetailsNavFunction,
    toCheckout: () -> Unit,
    viewModel: CartReviewViewModel = screenViewModel(),
) {
    val state by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { event ->
            when (event) {
                is GoToEditArticle -> toDetails(event.menuId, event.articleId, event.cartRowId, true, false, null,
                    event.eatHereNodeResourceId, event.deliveryMethodValue, event.initiatedFromAppLinkId)
                CartEvent.Checkout -> toCheckout()
                CartEvent.Dismiss -> navigateUp()
            }
        }
    }
    Column {
        TopBar(title = "", onNavigationClick = remember(viewModel) { NavigationAction(1, viewModel) } as () -> Unit)
        (state.articles + state.discounts).sortedWith(ItemOrderComparator() as Comparator<app.checkout.CartItem>).forEach {
            Text("${it.name}  ${it.amount.format()}", Modifier.clickable(enabled = it.articleId != null) { viewModel.onRowClick(it) }.padding(16.dp))
        }
        CartScreenContent(5, state, remember(viewModel) {
            ReferenceAction(0, viewModel, CartCallbacks::class.java, "onContinueClick", "onContinueClick()V", 0, 3)
        }).invoke()
    }
}

/**
 * The upsell screen, opened above the articles after an add: a close bar over ScreenContents.UpsellScreen with the
 * articles frequently bought with the route's article (loaded through the upsell view model) and the cart's count. A
 * taken article opens its details, continue shopping closes the screen, the cart button goes to the cart ([onResult]).
 */
@Composable
fun NavigationResultScreen(
    close: NavControllerInvoker,
    onResult: NavigationResultHandler,
    toDetails: ArticleDetailsNavFunction,
    entry: NavBackStackEntry,
) {
    val menuId = entry.arg("menuId")
    val method = entry.arg("deliveryMethodValue")
    val vm = viewModel(entry) {
        UpsellViewModel(UpsellArgs(entry.arg("articleId"))) { id ->
            GlobalContext.get().get<GetArticleDetailsUseCase>().frequentlyBoughtArticles(menuId, id, DeliveryMethod.valueOf(method))
        }
    }
    LaunchedEffect(vm) { vm.load() }
    val state by vm.stateFlow.collectAsState()
    val cart by GlobalContext.get().get<PaymentGateway>().deliveryInfoFlow.collectAsState()
    Column {
        TopBar(title = "", navigationIcon = NavigationIcon.Close, onNavigationClick = close)
        val callbacks = remember(entry) {
            object : UpsellCallbacks {
                override fun onAccept(articleId: String) = toDetails(menuId, articleId, null, true, false, entry.arguments?.getString("bannerInfo"),
                    entry.arguments?.getString("eatHereNodeResourceId"), method, entry.arguments?.getString("initiatedFromAppLinkId"))
                override fun onGoToCart() = onResult("cart_route")
                override fun onDecline() = close()
            }
        }
        ScreenContents.UpsellScreen(state.copy(cartCount = cart?.cartItems?.sumOf { it.amountInCart }), callbacks, Modifier, currentComposer, 0)
    }
}
