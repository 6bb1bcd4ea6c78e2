package ui.components

import android.content.res.Resources
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.account.AccountViewModel
import app.coroutines.CoroutineContextProvider
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.repository.AccountRepository
import app.user.UserRepository
import authentication.AuthRepository
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.lordatra.bstl.ComposeHost
import ui.account.AccountState

/** J21 account screen: profile, contact row, legal links, settings and the sign-out button. */
@RunWith(RobolectricTestRunner::class)
class AccountContentTest {
    @get:Rule val host = ComposeHost()
    private val backend = BackendStandIn().start()

    @Before
    fun koin() {
        stopKoin()
        val resources: Resources = RuntimeEnvironment.getApplication().resources
        startKoin { modules(module { single { CoroutineContextProvider() }; single { resources }; single { ErrorLogger() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun signedInUserContactsSupportAndAsksToSignOut() {
        val auth = FirebaseAuth.getInstance()
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        val vm = AccountViewModel(
            AuthRepository(auth, UserRepository(client) { auth.currentUser?.uid }), AccountRepository(client, auth), SavedStateHandle(),
        )
        val state = AccountState("Account", true, "Ann", "701234567", "ann@example.com", true, "help@example.com", "https://example.com/terms.pdf")
        var contact: List<String?>? = null
        host.compose.setContent {
            AccountContent(state, vm, {}, {}, { to, name, email -> contact = listOf(to, name, email) }, {}, {}, Modifier)
        }
        host.compose.onNodeWithText("Settings").assertExists()
        host.compose.onNodeWithText("Terms of use").assertExists()
        host.compose.onNodeWithText("Contact help@example.com").performClick()
        assertEquals(listOf("help@example.com", "Ann", "ann@example.com"), contact)
        host.compose.onNodeWithText("Sign out").performClick()
        assertNotNull(vm.state.signOutDialog)
    }
}
