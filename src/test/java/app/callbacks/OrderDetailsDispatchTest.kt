/*
 * Builds an order-details UI state for a paid pickup order by running DispatchLambda with kind 11
 * over an OrderSuccess result, then checks the progress step states and the first step's note. The
 * helper details wires an OrderDetailsViewModel with two stubbed repositories, so only the Order
 * passed in feeds the result. Koin is started before each test and stopped after it, so the view
 * model's injected parts resolve from the test module each time.
 */
package app.callbacks

import app.delivery.DeliveryMethod2
import app.menu.sections.DateConverter
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import app.orderdetails.OrderArticleRepository
import app.orderdetails.OrderDetailsConfig
import app.orderdetails.OrderDetailsMapper
import app.orderdetails.OrderDetailsUiState
import app.orderdetails.OrderDetailsViewModel
import app.orders.Order
import app.orders.OrderRepository
import app.payment.PaymentState
import app.result.OrderSuccess
import app.ui.progress.StepState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.lordatra.bstl.startTestKoin

/** An order's progress steps, built by DispatchLambda kind 11 for the order-details screen. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsDispatchTest {
    /**
     * paidAt is read once per test instance and used both as the order's paid time and in the
     * expected note, so the two always hold the same instant.
     */
    private val paidAt = Clock.System.now()

    @Before fun start() { startTestKoin() }

    @After fun stop() { stopKoin() }

    private fun details(status: OrderStatus): OrderDetailsUiState {
        val kr = Money(100, Currency.SEK)
        val order = Order(
            "o1", "12 34", true, PaymentState.PAID, status, paidAt, Currency.SEK, kr, kr, Money(0, Currency.SEK),
            "Cafe", "p1", null, java.util.TimeZone.getTimeZone("UTC"), null, "Takeaway", DeliveryMethod2.PICKUP_AT_RESTAURANT,
            emptyList(), null, emptyList(), emptyList(), 10,
        )
        // The article fetch does nothing, and the Unconfined scope runs anything launched on it on
        // the calling thread.
        val articles = object : OrderArticleRepository {
            override val scope = CoroutineScope(Dispatchers.Unconfined)
            override suspend fun fetchArticles(ids: List<String>) {}
        }
        val resources = RuntimeEnvironment.getApplication().resources
        // A dynamic proxy answers every OrderRepository call with null, so no repository is needed
        // and the state below comes from the OrderSuccess alone.
        val viewModel = OrderDetailsViewModel("o1", articles, OrderDetailsMapper(resources), OrderDetailsConfig(true),
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ -> null } as OrderRepository)
        return DispatchLambda(11, viewModel, OrderSuccess(order)).invoke(null) as OrderDetailsUiState
    }

    @Test
    fun preparingOrderIsDoneActiveFutureAndShowsTodaysPaidTime() {
        val steps = details(OrderStatus.PREPARING).orderDetails!!.steps
        assertEquals(listOf(StepState.Done, StepState.Active, StepState.Future), steps.map { it.state })
        // The expected note formats paidAt in UTC, the same zone the order was built with.
        assertEquals(DateConverter.formatTime(paidAt, TimeZone.UTC, true), steps.first().note)
    }

    @Test
    fun orderPastReadyCollapsesToOneDeniedStep() {
        assertEquals(listOf(StepState.Denied), details(OrderStatus.DENIED).orderDetails!!.steps.map { it.state })
    }
}
