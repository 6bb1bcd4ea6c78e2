package app.orderdetails

import android.content.res.Resources
import androidx.navigation.NavController
import app.core.StateViewModel
import app.delivery.DeliveryMethod2
import app.model.Money
import app.callbacks.DispatchLambda
import app.menu.sections.StateReducer
import app.order.OrderCallbacks
import app.orders.ApiResult
import data.DownloadRepository
import org.koin.core.component.get
import app.orders.OrderDetailsNavigation
import app.orders.OrderRepository
import app.result.OrderFailure
import app.result.OrderSuccess
import app.orders.OrderMessage
import app.ui.nav.Dialog
import app.ui.progress.StatusStep
import app.ui.receipt.Article
import app.ui.receipt.Discount
import app.ui.status.OrderStatusUi
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.lordatra.bstl.R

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

/**
 * The order-details screen: loading flags, the order, whether receipts are offered, an error and a dialog; and
 * (as the state reducers name it, `OrderDetailsState`) the order marked seen, a message and the two dialogs' flags.
 */
data class OrderDetailsUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val receiptEnabled: Boolean = false,
    val orderDetails: OrderSummary? = null,
    val errorOccurred: String? = null,
    val errorDialog: Dialog? = null,
    val error: String? = null,
    val order: app.order.OrderDetails? = null,
    val message: String? = null,
    val showDialog: Boolean = false,
    val showConfirmation: Boolean = false,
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
        DeliveryMethod2.DELIVERY_TO_ADDRESS -> R.string.order_details_method_delivery
        DeliveryMethod2.PICKUP_AT_RESTAURANT -> R.string.order_details_method_pickup
        DeliveryMethod2.EAT_AT_RESTAURANT -> R.string.order_details_method_eat_here
    }.let(resources::getString)
}

/** What the order details are mapped with: the resources and the status texts. */
class OrderDetailsMapper(val resources: Resources, val statusTexts: OrderStatusTexts = OrderStatusTexts(resources))

/** The articles of an order, fetched on [scope] when the details are shown. */
interface OrderArticleRepository {
    val scope: CoroutineScope
    suspend fun fetchArticles(ids: List<String>)
}

/** The articles of an order fetched on [scope]: the app keeps no store of an order's articles, so none is fetched. */
class OrderArticles(override val scope: CoroutineScope) : OrderArticleRepository {
    override suspend fun fetchArticles(ids: List<String>) = Unit
}

/** The order-details view model of the route's order (the orderId argument in [args]), receipts offered. */
fun orderDetailsViewModel(args: SavedStateHandle, resources: Resources, orders: OrderRepository) =
    OrderDetailsViewModel(args.get<String>("orderId").orEmpty(), OrderArticles(CoroutineScope(Dispatchers.IO)), OrderDetailsMapper(resources),
        OrderDetailsConfig(true), orders)

/** Whether receipts can be downloaded. */
data class OrderDetailsConfig(val receiptEnabled: Boolean)

/**
 * The order-details view model: the state the details callbacks build on, and the receipt's file name. [loadOrder]
 * reads the order through [orders] (its DTO mapping) and builds the state with [DispatchLambda] kind 11.
 */
open class OrderDetailsViewModel(
    val orderId: String,
    val articleRepository: OrderArticleRepository,
    val mapper: OrderDetailsMapper,
    val config: OrderDetailsConfig,
    private val orders: OrderRepository,
) : StateViewModel<OrderDetailsUiState>(), OrderCallbacks {
    override val stateFlow: StateFlow<OrderDetailsUiState> = MutableStateFlow(OrderDetailsUiState())
    var pdfFileName: String? = null
    private val downloads: DownloadRepository by lazy { get() }

    /** The receipt download started last, if any. */
    var receiptDownload: Long? = null

    /** Downloads the order's receipt PDF (its URL from [orders]) under [pdfFileName]. */
    override fun viewReceipt() {
        launchMain {
            val name = pdfFileName ?: return@launchMain
            val url = (orders.fetchOrder(orderId) as? ApiResult.Success)?.value as? String ?: return@launchMain
            receiptDownload = downloads.download(url, name)
        }
    }

    /** The receipt's content once download [id] (the receipt's) has finished, else null. */
    fun downloadedReceipt(id: Long): android.net.Uri? = if (id == receiptDownload) downloads.downloadedFile(id) else null

    /** Shows [orderId] here: loads it as [loadOrder] does. */
    override fun openOrder(orderId: String) {
        launchMain { loadOrder(orderId) }
    }

    suspend fun loadOrder(orderId: String) {
        updateState { StateReducer(4)(this) as OrderDetailsUiState }
        val result = when (val loaded = orders.loadOrderDetail(orderId)) {
            is ApiResult.Success -> OrderSuccess(loaded.value)
            is ApiResult.Failure -> OrderFailure(loaded.error)
        }
        val state = DispatchLambda(11, this, result)(null) as OrderDetailsUiState
        updateState { state }
    }
}
