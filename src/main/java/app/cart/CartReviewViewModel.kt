package app.cart

import androidx.lifecycle.SavedStateHandle
import app.checkout.ArticlesState
import app.checkout.CartItem
import app.checkout.GoToEditArticle
import app.checkout.mapping.PaymentGateway
import app.core.StateViewModel
import app.result.Outcome
import app.ui.receipt.mapArticle
import app.ui.receipt.mapDiscount
import cart.DeliveryInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/**
 * The cart review's view model: the guest's cart fetched from the backend through the [gateway], its rows
 * (lined as the receipt lines them) and discounts after them, with the total, kept to the cart the gateway publishes.
 * A tapped row opens its article for editing ([GoToEditArticle]); the checkout bar sends [CartEvent.Checkout], back
 * [CartEvent.Dismiss].
 */
class CartReviewViewModel(private val gateway: PaymentGateway, private val savedStateHandle: SavedStateHandle) :
    StateViewModel<ArticlesState>(), CartCallbacks {

    override val stateFlow: StateFlow<ArticlesState> = stateFlowOf(ArticlesState(true, false, emptyList(), emptyList(), null))

    init {
        reload()
        // The gateway publishes the cart after every change (a row edited or removed, a code): the review follows it.
        launchMain { gateway.deliveryInfoFlow.drop(1).collect { cart -> updateState { stateOf(cart) } } }
    }

    /** Fetches the cart again; without a cart (or when it can't be had) there are no rows and no total. */
    override fun reload() {
        updateState { copy(isRefreshing = !loading) }
        launchMain {
            val cart = gateway.obtainToken()?.let { (gateway.fetchCart(it) as? Outcome.Success)?.value }
            updateState { stateOf(cart) }
        }
    }

    private fun stateOf(cart: DeliveryInfo?): ArticlesState {
        val rows = cart?.cartItems.orEmpty().mapIndexed { i, row ->
            val line = mapArticle(row, hideZero = true)
            CartItem(line.receiptId, line.articleId,
                (listOf("${line.quantity} x ${line.name}") + line.addons.filterNotNull()).joinToString("\n"), row.totalPrice, i)
        }
        val discounts = cart?.campaignDiscounts.orEmpty().mapIndexed { i, discount ->
            val line = mapDiscount(discount, hideZero = true)
            CartItem("", null, listOfNotNull(line.name, line.code).joinToString(" "),
                discount.money.copy(amount = -discount.money.amount), rows.size + i)
        }
        return ArticlesState(false, false, rows, discounts, cart?.totalPrice)
    }

    /** An article row tapped: its article in the cart's menu and delivery method, to edit the row. */
    fun onRowClick(item: CartItem) {
        val cart = gateway.deliveryInfoFlow.value ?: return
        sendEvent(GoToEditArticle(cart.menuId, item.articleId ?: return, item.cartRowId, cart.deliveryDetails.method.name,
            cart.deliveryDetails.nodeResourceId, savedStateHandle.get<String>("initiatedFromAppLinkId")))
    }

    override fun goBack() = sendEvent(CartEvent.Dismiss)

    override fun onContinueClick() = sendEvent(CartEvent.Checkout)

    override fun onDismissClick() = sendEvent(CartEvent.Dismiss)
}
