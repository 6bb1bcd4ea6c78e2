/*
 * Runs PushMessagesService against a local BackendStandIn. A Koin container shares one supervised
 * IO scope, a DataStore-backed order repository, a push token repository and a payment provider
 * store with the service. Tests hand the service messages or tokens, then wait for every coroutine
 * launched on that scope. After that they inspect the repository's flows, the notification posted,
 * the saved preferences and the tokens the backend recorded.
 */
package se.lordatra.bstl.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.mapper.DtoMapper
import app.orders.ApiResult
import app.orders.Order
import app.orders.OrderDtoMapper
import app.orders.OrderListItem
import app.orders.OrderRepository
import app.orders.OrderRepositoryImpl
import app.orders.OrderStore
import app.orders.StreamReader
import app.payments.PaymentProviderStore
import app.billing.PaymentService
import app.result.Outcome
import backend.BackendStandIn
import cart.PaymentInitiation
import com.google.firebase.messaging.RemoteMessage
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentmethod.PaymentMethod
import se.lordatra.bstl.MainActivity

/**
 * Each test builds a fresh service and waits on the shared scope's children before checking.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesServiceTest {
    /**
     * Holds the orders DataStore file. The folder is created anew for each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * JUnit builds a new instance per test, so each test starts its own server, job and scope.
     */
    private val backend = BackendStandIn().start()
    private val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
    /**
     * With a SupervisorJob, a failing child does not cancel the others. Its children are what the
     * tests join to wait for the service's work.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same preferences are handed to PaymentProviderStore and read back in
     * newTokenIsKeptAndRegistered.
     */
    private val prefs = context.getSharedPreferences("payments", Context.MODE_PRIVATE)
    private lateinit var orders: OrderRepositoryImpl

    @Before
    fun koin() {
        // The repository reads over the client, maps through OrderDtoMapper, persists to a
        // DataStore in the temporary folder and launches on the shared scope.
        orders = OrderRepositoryImpl(
            StreamReader(client), OrderDtoMapper(DtoMapper()),
            OrderStore(DataStoreFactory.create(OrderStore.StateSerializer) { java.io.File(folder.root, "orders.json") }), scope,
        )
        stopKoin()
        startKoin {
            // The service resolves these from Koin, so they must be the same objects the test
            // inspects.
            modules(module {
                single { ErrorLogger() }
                single<CoroutineScope> { scope }
                single<OrderRepository> { orders }
                single { PushTokenRepository(client) }
                single { PaymentProviderStore(get(), prefs) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        // Cancelling the scope stops any work still running before the server shuts down.
        scope.cancel()
        backend.stop()
    }

    /** A paid order at the stand-in, as after a card payment. */
    private suspend fun paidOrder(): String {
        val cart = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        // The cast throws if creating the cart fails, which fails the test.
        val cartId = (cart.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) as Outcome.Success).value.cartId
        cart.addArticle("a1", 1)
        val request = InitiatePaymentRequest("reepay", "token", "app://accept", "app://cancel", PaymentMethod.CARD, null)
        val orderId = (PaymentService(client, DefaultCartMapper(DtoMapper()), DtoMapper()).initiatePayment(cartId, request) as Outcome.Success<PaymentInitiation>).value.orderId
        // The backend marks the order as paid, so later refreshes return it.
        backend.acceptPayment(orderId)
        return orderId
    }

    /**
     * Each data entry becomes a string in the bundle; the gcm.n keys give the notification a title
     * and body.
     */
    private fun push(data: Map<String, String>) = RemoteMessage(Bundle().apply {
        data.forEach { (k, v) -> putString(k, v) }
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Your order")
        putString("gcm.n.body", "Ready to pick up")
    })

    /**
     * A new service is built and created for each call.
     */
    private fun service() = Robolectric.buildService(PushMessagesService::class.java).create().get()

    /**
     * The notification posted under id 13579, or null when none was posted.
     */
    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(13579)

    @Test
    fun userMessageRefreshesOrdersAndOpensTheAppWithThePayload() = runBlocking {
        val orderId = paidOrder()
        val payload = """{"type":"USER_MESSAGE","orderId":"$orderId"}"""
        // UNDISPATCHED starts the collection at once, so the subscription to orderDetailFlow is in
        // place before the message arrives and its first emission is caught.
        val detail = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { orders.orderDetailFlow.first() }

        service().onMessageReceived(push(mapOf("payload" to payload)))
        // Waits for the coroutines the service launched on the shared scope. children is a
        // snapshot taken at this moment.
        withTimeout(10_000) { job.children.toList().joinAll() }

        // replayCache holds exactly one list, and that list holds one order: the paid one.
        assertEquals(orderId, (orders.ordersFlow.replayCache.single().single() as OrderListItem).orderId)
        assertEquals(orderId, orders.orderHistoryFlow.replayCache.single().single().orderId)
        assertEquals(orderId, ((withTimeout(10_000) { detail.await() } as ApiResult.Success).value as Order).id)
        val notification = posted()
        assertEquals("Ready to pick up", shadowOf(notification).contentText)
        // The notification's PendingIntent opens MainActivity and carries the raw payload string
        // unchanged.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(payload, intent.getStringExtra("payload"))
    }

    @Test
    fun otherMessagesOnlyNotify() = runBlocking {
        paidOrder()
        // A non-USER_MESSAGE type does not refresh the orders, so ordersFlow has replayed nothing.
        service().onMessageReceived(push(mapOf("payload" to """{"type":"PROMOTION"}""")))
        withTimeout(10_000) { job.children.toList().joinAll() }

        assertEquals(emptyList<List<OrderListItem>>(), orders.ordersFlow.replayCache)
        assertEquals("Your order", shadowOf(posted()).contentTitle)
    }

    @Test
    fun dataWithoutAJsonPayloadOnlyNotifies() {
        service().onMessageReceived(push(mapOf("other" to "1")))
        // Neither a missing payload key nor unparseable payload text stops the notification from
        // being posted.
        service().onMessageReceived(push(mapOf("payload" to "not json")))
        assertEquals("Ready to pick up", shadowOf(posted()).contentText)
    }

    @Test
    fun newTokenIsKeptAndRegistered() = runBlocking {
        // No message arrives, so no notification should be posted, only the token handling.
        service().onNewToken("abc")
        withTimeout(10_000) { job.children.toList().joinAll() }

        // The token is kept in the payments preferences under KEY_MESSAGING_TOKEN.
        assertEquals("abc", prefs.getString("KEY_MESSAGING_TOKEN", null))
        // The backend received exactly one registration, with this token.
        assertEquals(listOf("abc"), backend.messagingTokens)
        assertNull(posted())
    }
}
