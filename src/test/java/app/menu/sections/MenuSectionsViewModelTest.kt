package app.menu.sections

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.cart.CartApi
import app.data.cart.CartSource
import app.data.cart.Repository
import app.data.menu.MenuSource
import app.data.network.HttpClientProvider
import app.model.ApiError
import app.navigation.Navigator
import app.ui.dialog.ButtonAction
import app.ui.dialog.ButtonStyle
import app.ui.dialog.Dialog
import app.result.Outcome
import backend.BackendStandIn
import backend.SectionData
import backend.StandInData
import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin
import org.robolectric.Shadows.shadowOf

/** A menu's sections in display order, with square images and the cart's article count. */
@RunWith(RobolectricTestRunner::class)
class MenuSectionsViewModelTest {
    /**
     * The fourth argument orders the sections: Sides 1, Drinks 2, Burgers 3 and Desserts 4, which
     * is the order the first test expects. Only Burgers and Drinks carry an image.
     */
    private val backend = BackendStandIn(StandInData.load().let { d ->
        d.copy(menus = d.menus.map { m ->
            if (m.id != "m1") m else m.copy(sections = listOf(
                SectionData("s1", "Burgers", listOf("a1"), 3, "http://img.test/burgers.png"),
                SectionData("s2", "Sides", listOf("a3"), 1),
                SectionData("s3", "Drinks", emptyList(), 2, "http://img.test/drinks.png"),
                SectionData("s4", "Desserts", emptyList(), 4),
            ))
        })
    }).start()
    private val client = HttpClientProvider(NetworkConfig(backend.baseUrl))

    @Before
    fun koin() {
        startTestKoin()
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks and sleeping 20 ms between
     * checks. On timeout it returns silently and leaves the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun viewModel(): MenuSectionsViewModel {
        val api = CartApi(client)
        val repository = Repository(api)
        // The cart is created and filled before the view model exists, so its first load already
        // sees 1 + 2 = 3 items.
        val cartId = runBlocking {
            val id = (api.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT).outcome() as Outcome.Success).value.cartId
            api.addArticle(id, CartAddArticleRequest("a1", quantity = 1))
            api.addArticle(id, CartAddArticleRequest("a3", quantity = 2))
            id
        }
        // The cart id is set before construction, so the cart source reads this cart from the
        // start.
        repository.store.cartId.value = cartId
        // The saved menu name "Lunch menu" is shown only until the backend's name "Lunch" replaces
        // it.
        val saved = SavedStateHandle(mapOf("menuId" to "m1", "menuName" to "Lunch menu"))
        // The navigator does nothing; these tests only inspect state and events.
        return MenuSectionsViewModel(saved, repository, MenuSource(client), CartSource(repository), object : Navigator {
            override fun showBanner(type: app.ui.banner.BannerType) = Unit
            override fun openUrl(url: String) = Unit
            override fun dismissDialog() = Unit
        })
    }

    @Test
    fun sectionsAreSortedWithSquareImagesAndTheCartCount() {
        val vm = viewModel()
        // Straight after construction, before any load completes, the state is loading and shows
        // only the saved menu name.
        assertEquals(MenuSectionsState(isLoading = true, menuName = "Lunch menu"), vm.state)
        waitFor { !vm.state.isLoading && vm.state.cartItemCount != null }
        assertEquals(
            MenuSectionsState(
                isLoading = false,
                menuName = "Lunch",
                sections = listOf(
                    MenuSectionItem("s2", "Sides", ""),
                    MenuSectionItem("s3", "Drinks", "http://img.test/drinks.png?w=800"),
                    MenuSectionItem("s1", "Burgers", "http://img.test/burgers.png?w=800"),
                    MenuSectionItem("s4", "Desserts", ""),
                ),
                cartItemCount = 3,
            ),
            vm.state
        )
    }

    @Test
    fun anErrorKeepsTheSectionsAndShowsTheGenericMessage() {
        val vm = viewModel()
        val shown = MenuSectionsState(false, "Lunch", listOf(MenuSectionItem("s1", "Burgers", "")), 3)
        // stateUpdate receives the shown state and a network failure. It keeps the sections and
        // menu name, sets the generic error text and clears the cart count to null.
        val after = vm.stateUpdate(shown, null, Outcome.Failure(ApiError(ApiError.NETWORK_ERROR)))
        assertEquals(shown.copy(error = "Something went wrong. Please try again.", cartItemCount = null), after)
    }

    @Test
    fun cartSyncSignalsWhenDone() {
        val vm = viewModel()
        val events = mutableListOf<Any?>()
        // The collector is launched and the looper drained before the sync starts, so the
        // collector is already running when the event is emitted.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // Running CartSyncCoroutine emits exactly one MenuSectionsEvent and leaves the store's
        // cart with 3 items.
        vm.launchMain(block = CartSyncCoroutine(vm))
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<Any?>(MenuSectionsEvent), events)
        assertEquals(3, vm.repository.store.cart.value?.itemCount)
    }

    @Test
    fun theDialogsRetryClosesItAndSyncsTheCartWhileDismissOnlyClosesIt() {
        val vm = viewModel()
        val events = mutableListOf<Any?>()
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        val dialog = Dialog("Error", "Try again?", ButtonAction("Retry", ButtonStyle.PRIMARY) {}, onCancel = {})
        vm.updateState { copy(dialog = dialog) }
        // Action 1 is dismiss: it clears the dialog and emits nothing.
        StateUpdateAction(vm, 1).invoke()
        assertEquals(null, vm.state.dialog)
        // The looper is drained first, so any event the dismiss had queued would already be in the
        // list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), events)
        vm.updateState { copy(dialog = dialog) }
        // Action 0 is retry: it clears the dialog and starts a cart sync, whose completion event
        // the wait below picks up.
        StateUpdateAction(vm, 0).invoke()
        assertEquals(null, vm.state.dialog)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<Any?>(MenuSectionsEvent), events)
    }
}
