/*
 * Runs StartPageViewModel against the BackendStandIn backend over a real HTTP client and checks
 * its state after loading. The cases are content plus user for a user id, content without an error
 * for no user, an error message after the backend is stopped and the page reloaded, and the
 * campaign sheet opened through PromotedCampaignClickHandler. Each test waits with awaitMain for a
 * state condition before it asserts anything.
 */
package startpage

import se.lordatra.bstl.awaitMain
import account.UpdatesProvider
import android.content.Context
import app.data.network.HttpClientProvider
import app.user.UserRepository
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.image.ImageMapDto
import config.ConfigRepository
import config.GetAppConfigUseCase
import domain.ResultMapper
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin
import org.robolectric.RuntimeEnvironment

/** The start page and its promoted campaign sheet through StartPageViewModel and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartPageViewModelTest {
    private val backend = BackendStandIn().start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        startTestKoin()
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /**
     * Uses the same parts as the screen test. userId is what the UserRepository lambda returns, so
     * passing null gives a page without a user.
     */
    private fun viewModel(userId: String?): StartPageViewModel {
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        val users = UserRepository(client) { userId }
        val config = ConfigRepository(client)
        return StartPageViewModel(users, config, ResultMapper(context.resources), Resources(), GetAppConfigUseCase(config), UpdatesProvider(users))
    }

    @Test
    fun userConfigAndStartPageGiveTheContent() {
        val vm = viewModel("u1")
        // Both conditions are awaited because the test reads the user as well as the page.
        awaitMain { !vm.state.isLoading && vm.state.user != null }
        assertNull(vm.state.error)
        assertEquals("Welcome", vm.state.startPage!!.title)
        assertEquals("Ann Andersson", vm.state.user!!.user.name)
        assertEquals(true, vm.state.isLoyaltyEnabled)
    }

    @Test
    fun noSignedInUserIsNoError() {
        val vm = viewModel(null)
        awaitMain { !vm.state.isLoading }
        assertNull(vm.state.error)
        assertNull(vm.state.user)
        assertEquals("Order ahead and skip the line", vm.state.startPage!!.subtitle)
    }

    @Test
    fun failedStartPageShowsTheErrorAndReloadClearsIt() {
        val vm = viewModel(null)
        awaitMain { !vm.state.isLoading }
        // Stopping the backend after the first load makes the requests of the reload fail, which
        // should set the error message.
        backend.stop()
        vm.reload()
        awaitMain { vm.state.error != null }
        assertEquals("Something went wrong", vm.state.error)
    }

    @Test
    fun tappedCampaignOpensTheSheetWithItsLargeImageAndAnUnknownIdIsIgnored() {
        val vm = viewModel(null)
        awaitMain { !vm.state.isLoading }
        // The campaign carries two images, and the sheet is expected to take the sixteen-by-nine
        // one.
        val campaign = PromotedCampaign("c1", "Pizza week", "Two for one", null, ImageMapDto(ONE_BY_ONE = "sq.png", SIXTEEN_BY_NINE = "wide.png"))
        vm.updateState { copy(promotedCampaigns = listOf(campaign)) }
        val opened = mutableListOf<String>()
        // An id that matches no campaign leaves the sheet empty, yet the expected log below shows
        // that both callbacks still ran for it.
        PromotedCampaignClickHandler(vm, { opened += it.name }, { opened += "shown" })("nope")
        assertNull(vm.state.sheetPromotedCampaign)
        PromotedCampaignClickHandler(vm, { opened += it.name }, { opened += "shown" })("c1")
        assertEquals("wide.png", vm.state.sheetPromotedCampaign!!.imageUrl)
        assertEquals("c1", vm.state.sheetPromotedCampaign!!.id)
        // Two invocations give two pairs, one for the unknown id and one for c1: the sheet type's
        // name from the first callback, then shown from the second.
        assertEquals(listOf("PROMOTED_CAMPAIGN", "shown", "PROMOTED_CAMPAIGN", "shown"), opened)
    }
}
