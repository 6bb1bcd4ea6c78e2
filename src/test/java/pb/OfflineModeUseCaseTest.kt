/*
 * Builds the real order repository, settings and session layers over a BackendStandIn server and a
 * DataStore file in a temporary folder, then reads the offline snapshot through
 * OfflineModeUseCase. Orders are paid through the cart and payment services and accepted at the
 * backend. refreshOrders must run before the use case so that the store holds them. The tests
 * cover two ongoing orders with the user and loyalty flag, the same snapshot after the backend
 * stops, and a signed-out user.
 */
package pb

import androidx.datastore.core.DataStoreFactory
import app.billing.PaymentService
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.data.remote.SettingsRepository
import app.mapper.DtoMapper
import app.orders.OrderDtoMapper
import app.orders.OrderRepositoryImpl
import app.orders.OrderStore
import app.orders.StreamReader
import app.result.Outcome
import app.session.SessionRepository
import app.user.User
import app.user.UserRepository
import backend.BackendStandIn
import cart.PaymentInitiation
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import config.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.PaymentMethod

/** The offline snapshot: the ongoing orders, the user and the loyalty flag, read once. */
@RunWith(RobolectricTestRunner::class)
class OfflineModeUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val backend = BackendStandIn().start()
    private val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Lazy because the temporary folder exists only once the rule runs, after the fields are
     * initialised, and folder.root would throw earlier.
     */
    private val orders by lazy {
        OrderRepositoryImpl(
            StreamReader(client), OrderDtoMapper(DtoMapper()),
            OrderStore(DataStoreFactory.create(OrderStore.StateSerializer) { java.io.File(folder.root, "orders.json") }), scope,
        )
    }

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Creates a pickup cart with one article, starts a card payment and has the backend accept it,
     * then returns the new order id.
     */
    private suspend fun paidOrder(): String {
        val cart = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        val cartId = (cart.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) as Outcome.Success).value.cartId
        cart.addArticle("a1", 1)
        val request = InitiatePaymentRequest("reepay", "token", "app://accept", "app://cancel", PaymentMethod.CARD, null)
        val orderId = (PaymentService(client, DefaultCartMapper(DtoMapper()), DtoMapper()).initiatePayment(cartId, request) as Outcome.Success<PaymentInitiation>).value.orderId
        backend.acceptPayment(orderId)
        return orderId
    }

    /**
     * The lambda supplies the signed-in user id, and null stands for signed out.
     */
    private fun useCase(userId: String?) =
        OfflineModeUseCase(orders, SettingsRepository(ConfigRepository(client)), SessionRepository(UserRepository(client) { userId }))

    @Test
    fun twoOngoingOrdersTheUserAndLoyaltyAreKept() = runBlocking {
        val first = paidOrder()
        // The short pause gives the second order a later time, so the newest-first order asserted
        // below is fixed.
        Thread.sleep(5)
        val second = paidOrder()
        orders.refreshOrders()

        val data = useCase("u1")()

        assertEquals(listOf(second, first), data.orderIds)
        assertEquals(User("u1", "Ann Andersson", "ann@example.com", "+46701234567"), data.user)
        assertEquals(true, data.isLoyaltyEnabled)
    }

    @Test
    fun offlineTheLastLoadedUserAndSettingsAreShown() = runBlocking {
        val orderId = paidOrder()
        orders.refreshOrders()
        val useCase = useCase("u1")
        val online = useCase()

        // With the backend gone, the use case can answer only from what it loaded before, and the
        // snapshot must equal the online one.
        backend.stop()
        val offline = useCase()

        assertEquals(listOf(orderId), offline.orderIds)
        assertEquals(online, offline)
    }

    @Test
    fun signedOutSnapshotHasNoUser() = runBlocking {
        // Nothing was paid, so the refreshed list is empty.
        orders.refreshOrders()

        val data = useCase(null)()

        assertEquals(emptyList<Any>(), data.ongoingOrders)
        assertNull(data.user)
    }
}
