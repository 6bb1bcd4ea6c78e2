/*
 * Takes an order from cart to payment to listing. A PaymentGateway builds the cart, PaymentService
 * starts and checks the payment, and OrderRepositoryImpl reads orders over the HTTP client and
 * keeps the recent order ids in a DataStore file. The order appears among the ongoing orders only
 * after backend.acceptPayment. After that, its list item, detail and history are checked against
 * the cart's contents. The repository writes the ids on the one-thread scope, so the test waits
 * for that scope's jobs before reading them back.
 */
package app.api

import androidx.datastore.core.DataStoreFactory
import app.billing.PaymentService
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.orders.ApiResult
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import app.orders.Order
import app.orders.OrderDtoMapper
import app.orders.OrderListItem
import app.orders.OrderRepositoryImpl
import app.orders.OrderStore
import app.orders.StreamReader
import app.payment.PaymentState
import app.result.Outcome
import backend.BackendStandIn
import cart.PaymentInitiation
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import paymentmethod.PaymentMethod

/** An order made from a cart, paid only when the provider accepts, then listed and mapped. */
class OrdersApiTest {
    /**
     * Each test gets a fresh folder, so orders.json starts out empty.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val backend = BackendStandIn().start()
    private val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
    // one thread: the repository's id writes run in the order the refreshes launch them
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    @After
    fun stop() {
        // Cancelling the scope means nothing the repository launched outlives the test.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun paidOrderIsListedAndMapped() = runBlocking {
        val cartMapper = DefaultCartMapper(DtoMapper())
        val cart = PaymentGateway(CartApi(client), cartMapper, DtoMapper())
        // The cart id is kept because the payment is started for this cart.
        val cartId = (cart.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) as Outcome.Success).value.cartId
        // Two of a1 with option o2, plus a tip of 500, give the total asserted for the listed
        // order.
        cart.addArticle("a1", 2, options = listOf("o2"))
        cart.setTip(500)
        val orders = OrderRepositoryImpl(
            StreamReader(client), OrderDtoMapper(DtoMapper()),
            OrderStore(DataStoreFactory.create(OrderStore.StateSerializer) { java.io.File(folder.root, "orders.json") }), scope,
        )
        val payments = PaymentService(client, cartMapper, DtoMapper())

        val request = InitiatePaymentRequest("reepay", "token", "app://accept", "app://cancel", PaymentMethod.CARD, null)
        val payment = (payments.initiatePayment(cartId, request) as Outcome.Success<PaymentInitiation>).value
        // The payment URL must lead to the local backend, not to an outside provider.
        assertTrue(payment.url!!.startsWith(backend.baseUrl))
        // Unpaid until the provider accepts: not among the ongoing orders.
        assertEquals(Outcome.Success(PaymentState.PAYMENT_INITIALIZED), payments.checkPaymentStatus(payment.orderId))
        // The refresh before acceptance lists nothing, although the order exists and its payment
        // has started.
        assertEquals(emptyList<OrderListItem>(), (orders.refreshOrders() as ApiResult.Success).value)

        // The backend marks this order as paid, as if the payment provider had accepted it.
        backend.acceptPayment(payment.orderId)
        assertEquals(Outcome.Success(PaymentState.PAID), payments.checkPaymentStatus(payment.orderId))
        val listed = ((orders.refreshOrders() as ApiResult.Success).value as List<*>).single() as OrderListItem
        assertEquals(payment.orderId, listed.orderId)
        assertEquals(OrderStatus.NEW, listed.deliveryStatus)
        // Each a1 with o2 costs 11900 + 3000 = 14900; two of them are 29800, and with the tip of
        // 500 the amount is 30300.
        assertEquals(Money(2 * (11900 + 3000) + 500, Currency.SEK), listed.amount)
        // ordersFlow replays exactly one value: the list from the latest refresh.
        assertEquals(listOf(listed), orders.ordersFlow.replayCache.single())
        // The ids are kept on disk after the refresh, written in scope: wait for those writes first. A DataStore
        // data flow whose first read overlaps a write can keep the old value for good (androidx.datastore 1.1).
        scope.coroutineContext[Job]!!.children.toList().forEach { it.join() }
        assertEquals(listOf(payment.orderId), orders.recentOrderIds.first())

        // The order detail must agree with the list item on the number and carry the tip and the
        // chosen option.
        val order = (orders.loadOrderDetail(payment.orderId) as ApiResult.Success).value as Order
        assertEquals(listed.number, order.number)
        assertEquals(Money(500, Currency.SEK), order.tipAmount)
        assertEquals("Double", order.articles.single().options.single().name)
        assertEquals(true, order.hasReceipt)
        // After the refresh, the history holds exactly this one order.
        assertEquals(1, (orders.refreshOrderHistory() as ApiResult.Success).value.let { it as List<*> }.size)
    }
}
