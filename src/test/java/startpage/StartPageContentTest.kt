/*
 * Builds a StartPageViewModel over an HTTP client aimed at the BackendStandIn backend and renders
 * StartPageContent from its state flow in a Compose host. The test waits for the user to load and
 * checks the welcome text and the user's name. It then writes a promoted campaign into the state
 * and taps it to check that the campaign's sheet text appears. Koin is started before each test
 * and stopped after it, together with the backend.
 */
package startpage

import account.UpdatesProvider
import android.content.Context
import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.network.HttpClientProvider
import app.user.UserRepository
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.image.ImageMapDto
import config.ConfigRepository
import config.GetAppConfigUseCase
import domain.ResultMapper
import network.NetworkConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.lordatra.bstl.ComposeHost

/** On screen: the loaded start page with the user's name, and a tapped campaign's sheet. */
@RunWith(RobolectricTestRunner::class)
class StartPageContentTest {
    @get:Rule
    val host = ComposeHost()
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

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun startPageShowsTheUserAndATappedCampaignInTheSheet() {
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        // The lambda returns u1 as the user id; the view model test passes null here for its
        // no-user case.
        val users = UserRepository(client) { "u1" }
        val config = ConfigRepository(client)
        val vm = StartPageViewModel(users, config, ResultMapper(context.resources), Resources(), GetAppConfigUseCase(config), UpdatesProvider(users))
        host.compose.setContent {
            val state by vm.stateFlow.collectAsState()
            val sheetVisible = remember { mutableStateOf(false) }
            val type = remember { mutableStateOf(SheetContentType.PROMOTED_CAMPAIGN) }
            // StartPageContent returns something callable with the padding, and it is called at
            // once with empty PaddingValues; the remembered flags, sheet state, sheet type and
            // scope are what the content uses for its sheet.
            StartPageContent(state, vm, sheetVisible, {}, {}, rememberModalBottomSheetState(), type, rememberCoroutineScope())(PaddingValues())
        }
        // Polls at most 250 times, sleeping 20 ms after draining the main looper each time, which
        // is about 5 seconds in all. The loop never fails by itself, so a user that never loads
        // shows up as the text assertions below failing.
        repeat(250) { if (vm.state.user == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        host.compose.waitForIdle()
        host.compose.onNodeWithText("Welcome").assertExists()
        host.compose.onNodeWithText("Ann Andersson").assertExists()
        // The campaign goes straight into the state through updateState, so the row that is tapped
        // does not depend on what the backend returns.
        vm.updateState { copy(promotedCampaigns = listOf(PromotedCampaign("c1", "Pizza week", "Two for one", "Ends Sunday", ImageMapDto()))) }
        host.compose.onNodeWithText("Pizza week").performClick()
        // The expected text is the campaign's fourth argument; waitUntil gives the sheet up to
        // 5,000 ms to show it and throws if it never does.
        host.compose.waitUntil(5_000) { host.compose.onAllNodes(androidx.compose.ui.test.hasText("Ends Sunday")).fetchSemanticsNodes().isNotEmpty() }
    }
}
