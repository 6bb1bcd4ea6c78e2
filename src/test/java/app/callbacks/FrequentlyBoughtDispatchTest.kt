/*
 * Starts a backend and a small Koin context, then builds an ArticleDetailsViewModel for article a1
 * of menu m1. The view model gets its saved-state arguments and use cases directly, all over one
 * HTTP client. Once the article has loaded, DispatchLambda with argument 25 is invoked on the
 * shown state. It returns that same state object, and the frequently bought article ids arrive on
 * stateFlow later.
 */
package app.callbacks

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.coroutines.CoroutineContextProvider
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.mapper.DtoMapper
import articles.GetArticleDetailsUseCase
import backend.BackendStandIn
import cart.ModifyArticleInCartUseCase
import config.GetAppConfigUseCase
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.lordatra.bstl.awaitMain
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsMapper
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel

/** The articles frequently bought with the shown article (DispatchLambda kind 25), from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FrequentlyBoughtDispatchTest {
    /**
     * The backend is started anew in start() before each test.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn().start()
        val resources: Resources = RuntimeEnvironment.getApplication().resources
        // Koin throws if a global context already exists, so any leftover one is stopped first.
        stopKoin()
        // Koin holds only these three; everything else the view model needs is passed to its
        // constructor below.
        startKoin { modules(module { single { CoroutineContextProvider() }; single { ErrorLogger() }; single { resources } }) }
    }

    @After
    fun stop() {
        // The global context is stopped so that the next startKoin does not collide with it.
        stopKoin()
        backend.stop()
    }

    @Test
    fun theOtherSectionsArticlesOnSaleReachTheState() {
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        val gateway = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        val resources = RuntimeEnvironment.getApplication().resources
        // The SavedStateHandle carries the delivery method as an enum name, along with the menu
        // and article ids.
        val vm = ArticleDetailsViewModel(
            SavedStateHandle(mapOf("deliveryMethodValue" to "EAT_AT_RESTAURANT", "menuId" to "m1", "articleId" to "a1")),
            GetArticleDetailsUseCase(client, gateway, DtoMapper()), ModifyArticleInCartUseCase(client, gateway),
            ArticleDetailsMapper(resources), GetAppConfigUseCase(config.ConfigRepository(client)))
        // The test waits for the article so that the dispatch acts on a state that already holds
        // it.
        awaitMain { vm.stateFlow.value.article != null }

        val shown = vm.stateFlow.value
        // assertSame demands the very same object back: the dispatch leaves the state unchanged,
        // and its results arrive later.
        assertSame(shown, DispatchLambda(25, vm, vm).invoke(shown))
        awaitMain { vm.stateFlow.value.frequentlyBoughtArticleIds.isNotEmpty() }
        // The cheeseburger is in Burgers: Sides offers the fries (the onion rings are out of stock).
        assertEquals(listOf("a3"), vm.stateFlow.value.frequentlyBoughtArticleIds)
    }
}
