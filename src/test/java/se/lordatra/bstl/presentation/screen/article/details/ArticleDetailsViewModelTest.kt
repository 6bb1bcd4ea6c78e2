/*
 * Tests ArticleDetailsViewModel against a local BackendStandIn server. Each test gets a fresh
 * server, HTTP client, PaymentGateway and an eat-in cart, and restarts Koin with what the view
 * model reads from it. viewModel() builds the view model from SavedStateHandle arguments and
 * records every event it emits. It returns only once the article has loaded, so the tests act on a
 * loaded state and then read the cart back from the gateway's deliveryInfoFlow.
 */
package se.lordatra.bstl.presentation.screen.article.details

import se.lordatra.bstl.awaitMain
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.coroutines.CoroutineContextProvider
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.mapper.DtoMapper
import app.model.Currency
import app.model.Money
import articles.GetArticleDetailsUseCase
import backend.BackendStandIn
import cart.ModifyArticleInCartUseCase
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import config.GetAppConfigUseCase
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Configuring an article and adding it to, or removing it from, the cart (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsViewModelTest {
    private lateinit var backend: BackendStandIn
    private lateinit var client: HttpClientProvider
    private lateinit var gateway: PaymentGateway
    private lateinit var resources: Resources
    /**
     * Every event the view model emits, in order. It is shared by all view models built in one
     * test, so a second view model's events are appended.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun start() {
        backend = BackendStandIn().start()
        // The client talks only to the server just started, through its base URL.
        client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        gateway = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        resources = RuntimeEnvironment.getApplication().resources
        // Koin is global, so any container left by another test is stopped before this one starts.
        stopKoin()
        startKoin { modules(module { single { CoroutineContextProvider() }; single { ErrorLogger() }; single { resources } }) }
        // The cart must exist before the view model can add to it. EAT_AT_RESTAURANT matches the
        // deliveryMethodValue passed to every view model.
        runBlocking { gateway.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT) }
    }

    @After
    fun stop() {
        stopKoin()
        // Koin is stopped before the server, so nothing resolved from Koin outlives the test's
        // setup.
        backend.stop()
    }

    /**
     * args are added after deliveryMethodValue, so a caller passing that key replaces the default.
     * beforeLoad runs right after construction, before loading is awaited, to act on the unloaded
     * state.
     */
    private fun viewModel(vararg args: Pair<String, Any?>, beforeLoad: (ArticleDetailsViewModel) -> Unit = {}): ArticleDetailsViewModel {
        val vm = ArticleDetailsViewModel(SavedStateHandle(mapOf("deliveryMethodValue" to "EAT_AT_RESTAURANT", *args)),
            GetArticleDetailsUseCase(client, gateway, DtoMapper()), ModifyArticleInCartUseCase(client, gateway),
            ArticleDetailsMapper(resources), GetAppConfigUseCase(config.ConfigRepository(client)))
        beforeLoad(vm)
        // Collection starts before the wait, so events emitted while loading are kept too.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // Blocks until the article has loaded into the state.
        awaitMain { vm.stateFlow.value.article != null }
        return vm
    }

    @Test
    fun addTwoDoublesThenRemoveTheRowInEditMode() {
        val add = viewModel("menuId" to "m1", "articleId" to "a1")
        add.updateQuantity(2)
        val size = add.stateFlow.value.article!!.optionGroups.single()
        add.selectAddon(size.id, size.selections.single { it.title == "Double" })
        // Eat-in Double costs 159 kr each, so 2 × 159 = 318 kr. The row total below, 2 × 15900 in
        // hundredths, matches this.
        assertEquals("318 kr", add.stateFlow.value.article!!.totalPrice)
        add.proceed()
        awaitMain { events.isNotEmpty() }
        // A successful add emits a single Effect.Back.
        assertEquals(listOf<Any?>(Effect.Back), events)
        val row = gateway.deliveryInfoFlow.value!!.cartItems.single()
        assertEquals(listOf("Double"), row.articleDetails.optionGroups.flatMap { it.items }.map { it.itemName })
        assertEquals(Money(2 * 15900, Currency.SEK), row.totalPrice)

        // Editing the row: its quantity and add-ons are shown; quantity 0 removes it.
        val edit = viewModel("cartRowId" to row.itemId)
        assertEquals(2, edit.stateFlow.value.article!!.quantity)
        edit.updateQuantity(0)
        edit.proceed()
        // The removal's event is the second one in the shared list.
        awaitMain { events.size == 2 }
        assertEquals(emptyList<Any>(), gateway.deliveryInfoFlow.value!!.cartItems)
    }

    @Test
    fun editsBeforeTheFirstLoadAreIgnored() {
        // updateQuantity(5) comes before the first load, so the loaded article keeps quantity 1
        // and the single-unit price of 39 kr.
        val vm = viewModel("menuId" to "m1", "articleId" to "a3") { it.updateQuantity(5) }
        assertEquals(1, vm.stateFlow.value.article!!.quantity)
        assertEquals("39 kr", vm.stateFlow.value.article!!.totalPrice)
    }

    /**
     * Builds the cart article handed straight to modifyArticleInCartCoroutine; showUpsell is set
     * so the upsell path can be taken.
     */
    private fun cartArticle(id: String, name: String) = article.Article("m1", id, name, 1, null, emptyList(), emptyList(), showUpsell = true)

    @Test
    fun anAddedArticleLeadsToUpsellWhenAllowed() {
        val vm = viewModel("menuId" to "m1", "articleId" to "a3", "upsellEnabled" to true)
        // Calls the cart coroutine directly instead of proceed(), using the given article rather
        // than the screen's.
        vm.launchMain { vm.modifyArticleInCartCoroutine(cartArticle("a3", "Fries")) }
        awaitMain { events.isNotEmpty() }
        // With upsellEnabled set, a successful add leads to GoToUpsell for the same menu, article
        // and delivery method instead of going back.
        assertEquals(listOf<Any?>(ArticleDetailsEvent.GoToUpsell("m1", "a3", "EAT_AT_RESTAURANT", null, null)), events)
        assertEquals(listOf("a3"), gateway.deliveryInfoFlow.value!!.cartItems.map { it.articleDetails.articleId })
    }

    @Test
    fun aConflictShowsTheDialogInsteadOfAToast() {
        val vm = viewModel("menuId" to "m1", "articleId" to "a3")
        // Onion rings are out of stock: the backend answers 409.
        vm.launchMain { vm.modifyArticleInCartCoroutine(cartArticle("a4", "Onion rings")) }
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Any?>(ArticleDetailsEvent.ShowLimitedConflictDialog), events)
        // After the conflict the state is left loading while the dialog is shown.
        assertEquals(true, vm.stateFlow.value.isLoading)
    }
}
