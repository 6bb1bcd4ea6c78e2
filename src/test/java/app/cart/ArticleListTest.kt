/*
 * Runs CartViewModel against a BackendStandIn HTTP server through the real CartApi, PaymentGateway
 * and MenuRepository, with Koin holding only the coroutine provider, error logger and Resources.
 * Each test first creates a cart for place p1 and menu m1 and can add fries (article a3). It then
 * builds the view model from SavedStateHandle arguments, collects its events into events and waits
 * until loading ends. The tests read sections, articles and button text from state, and check that
 * going back asks first only when the cart has items.
 */
package app.cart

import app.R
import se.lordatra.bstl.awaitMain
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.cart.data.CartRepository
import app.checkout.CheckoutRepository
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.coroutines.CoroutineContextProvider
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.mapper.DtoMapper
import app.menu.MenuRepository
import app.pricing.PricingSource
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The article list of a menu against the backend stand-in, and leaving it. */
@RunWith(RobolectricTestRunner::class)
class ArticleListTest {
    private lateinit var backend: BackendStandIn
    private lateinit var client: HttpClientProvider
    private lateinit var gateway: PaymentGateway
    private lateinit var resources: Resources
    /**
     * The collector launched in viewModel fills this list with everything the view model emits, so
     * assertions can check both what was sent and that nothing else was.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun start() {
        backend = BackendStandIn().start()
        client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        gateway = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        resources = RuntimeEnvironment.getApplication().resources
        // stopKoin first clears any context left by an earlier test, since startKoin fails while
        // one is already running.
        stopKoin()
        startKoin { modules(module { single { CoroutineContextProvider() }; single { ErrorLogger() }; single { resources } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun viewModel(fries: Int, eatHereNode: String? = null): CartViewModel {
        // runBlocking makes sure the cart exists on the server before the view model loads, so its
        // first load already sees the fries.
        runBlocking {
            gateway.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT)
            if (fries > 0) gateway.addArticle("a3", fries)
        }
        val args = SavedStateHandle(mapOf("placeName" to "Bistro", "menuId" to "m1", "deliveryMethodValue" to "EAT_AT_RESTAURANT",
            "eatHereNodeResourceId" to eatHereNode, "bannerInfo" to "Table 4"))
        val vm = CartViewModel(args, MenuRepository(client, gateway, DtoMapper()), CheckoutRepository(), CartRepository(gateway),
            SectionMapper(), PricingSource(resources))
        // The collector is started before the load is awaited, so events sent during setup are
        // kept.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // Waits until state.loading is false, so every test reads a loaded state.
        awaitMain { !vm.state.loading }
        return vm
    }

    @Test
    fun sectionsArticlesAndCartButton() {
        val vm = viewModel(fries = 2, eatHereNode = "n1")
        // Two fries at 39 kr each give the 78 kr on the button.
        assertEquals(resources.getString(R.string.go_to_cart) + " 78 kr", vm.state.proceedButtonText)
        assertEquals(listOf("Burgers", "Sides"), vm.state.sections!!.map { it.name })
        assertEquals(listOf("Cheeseburger", "Veggie burger"), vm.state.articles!!.map { it.name })

        vm.selectSection(vm.state.sections!![1])
        // Destructuring takes the first two articles of the Sides section: fries, then onion
        // rings.
        val (fries, rings) = vm.state.articles!!
        assertEquals(Article("a3", "Fries", null, "39 kr", null, 2, false, null), fries)
        assertEquals(UnAvailable.OUT_OF_STOCK, rings.disabledReason)

        vm.onArticleClick(fries)
        awaitMain { events.isNotEmpty() }
        assertEquals(GoToArticle("a3", "m1", resources.getString(R.string.availability_available), "EAT_AT_RESTAURANT", "n1", null, true), events.single())
    }

    @Test
    fun leavingWithItemsAsksThenClearsTheCart() {
        val vm = viewModel(fries = 2)
        vm.goBack()
        awaitMain { vm.state.dialog != null }
        // The dialog is showing but nothing has been emitted: leaving waits for the user's answer.
        assertEquals(emptyList<Any?>(), events)

        vm.state.dialog!!.primaryButton.onClick()
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Any?>(GoBack), events)
        // Confirming both sends GoBack and empties the cart on the server, read back through
        // deliveryInfoFlow.
        assertEquals(emptyList<Any>(), gateway.deliveryInfoFlow.value!!.cartItems)
    }

    @Test
    fun anEmptyCartIsLeftWithoutAsking() {
        val vm = viewModel(fries = 0)
        vm.goBack()
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Any?>(GoBack), events)
        assertNull(vm.state.dialog)
    }
}
