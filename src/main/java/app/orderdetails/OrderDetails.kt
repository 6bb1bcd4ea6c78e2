package app.orderdetails

import android.content.res.Resources
import androidx.navigation.NavController
import app.core.StateViewModel
import app.delivery.DeliveryMethod2
import app.model.Money
import app.orders.OrderDetailsNavigation
import app.orders.OrderMessage
import app.ui.nav.Dialog
import app.ui.progress.StatusStep
import app.ui.receipt.Article
import app.ui.receipt.Discount
import app.ui.status.OrderStatusUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One line of an order's history: its text, an optional image, whether it is new, and when. */
data class OrderArticleItem(val name: String, val image: String?, val highlighted: Boolean, val time: String)

/** An order's details as the order-details screen shows them. */
data class OrderSummary(
    val id: String,
    val orderNumber: String,
    val comment: String?,
    val placeName: String,
    val steps: List<StatusStep>,
    val articleItems: List<OrderArticleItem>,
    val paymentMethod: Any?,
    val status: OrderStatusUi,
    val location: String,
    val pickupText: String,
    val receiptItems: List<Article>,
    val discounts: List<Discount>,
    val hasDiscounts: Boolean,
    val subtotal: Money,
    val vat: Money,
    val total: Money,
)

/** The order-details screen: loading flags, the order, whether receipts are offered, an error and a dialog. */
data class OrderDetailsUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val receiptEnabled: Boolean = false,
    val orderDetails: OrderSummary? = null,
    val errorOccurred: String? = null,
    val errorDialog: Dialog? = null,
)

/** Order history lines newest first. */
class ArticleComparator : Comparator<OrderMessage> {
    override fun compare(a: OrderMessage, b: OrderMessage) = b.atCreate.compareTo(a.atCreate)
}

/** Opens an order's details. */
object OrderNavigation {
    fun open(navController: NavController, orderId: String, fromCheckout: Boolean) =
        OrderDetailsNavigation.navigateToOrderDetails(navController, orderId, fromCheckout, null)
}

/** Texts for an order's status and where it is delivered. */
class OrderStatusTexts(val resources: Resources) {
    fun describe(method: DeliveryMethod2): String = when (method) {
        DeliveryMethod2.DELIVERY_TO_ADDRESS -> "Delivery"
        DeliveryMethod2.PICKUP_AT_RESTAURANT -> "Takeaway"
        DeliveryMethod2.EAT_AT_RESTAURANT -> "Eat here"
    }
}

/** What the order details are mapped with: the resources and the status texts. */
class OrderDetailsMapper(val resources: Resources, val statusTexts: OrderStatusTexts = OrderStatusTexts(resources))

/** The articles of an order, fetched on [scope] when the details are shown. */
interface OrderArticleRepository {
    val scope: CoroutineScope
    suspend fun fetchArticles(ids: List<String>)
}

/** Whether receipts can be downloaded. */
data class OrderDetailsConfig(val receiptEnabled: Boolean)

/** The order-details view model: the state the details callbacks build on, and the receipt's file name. */
open class OrderDetailsViewModel(
    val orderId: String,
    val articleRepository: OrderArticleRepository,
    val mapper: OrderDetailsMapper,
    val config: OrderDetailsConfig,
) : StateViewModel<OrderDetailsUiState>() {
    override val stateFlow: StateFlow<OrderDetailsUiState> = MutableStateFlow(OrderDetailsUiState())
    var pdfFileName: String? = null
}
