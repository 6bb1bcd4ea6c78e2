/*
 * Drives RegistrationViewModel.register against a BackendStandIn and checks both the view model's
 * state and the users the backend records as created. Each test signs a uid into FirebaseAuth with
 * a hand-built token and builds the view model on a client aimed at the backend's base URL. It
 * also collects the view model's events into a list that the assertions read. Teardown signs out,
 * stops Koin and stops the backend.
 */
package profile

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.R
import app.account.ShowToastEvent
import app.data.network.HttpClientProvider
import app.repository.AccountRepository
import app.user.UserRepository
import backend.BackendStandIn
import backend.UserData
import com.google.firebase.auth.FirebaseAuth
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.awaitMain
import se.lordatra.bstl.startTestKoin
import java.util.Base64

/** A user signed in for the first time registers a profile. */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val backend = BackendStandIn().start()
    private val auth = FirebaseAuth.getInstance()
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
    /**
     * The collector started in viewModel() fills this list. The duplicate-registration test
     * expects exactly one entry.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun koin() {
        startTestKoin()
    }

    @After
    fun stop() {
        // FirebaseAuth.getInstance() returns one shared instance, so signing out keeps one test's
        // uid from carrying over into the next test.
        auth.signOut()
        stopKoin()
        backend.stop()
    }

    private fun viewModel(uid: String): RegistrationViewModel {
        // The token's middle segment is the unpadded base64url encoding of the JSON {"uid": uid}.
        // The first and last segments are the fixed texts "h" and "s".
        val token = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"$uid\"}".toByteArray()) + ".s"
        auth.signInWithCustomToken(token)
        val args = SavedStateHandle(mapOf("name" to "Bo", "email" to "bo@example.se", "phone" to null))
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        // UserRepository reads the uid from the signed-in user each time it needs it, not once
        // when it is built.
        val vm = RegistrationViewModel(args, AccountRepository(client, auth, UserRepository(client) { auth.currentUser?.uid }), resource.ResourceProvider(resources, app.logging.ErrorLogger()))
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // Running the main looper once lets the collector launched above start before the test
        // calls register.
        awaitMain { true }
        return vm
    }

    @Test
    fun newUserIsRegisteredWithoutAPhone() {
        val vm = viewModel("u9")
        assertEquals("bo@example.se", vm.state.email)
        // The expected UserData shows the name trimmed to "Bo Berg" and the blank phone stored as
        // null.
        vm.register(" Bo Berg ", " ")
        awaitMain { vm.state.isRegistered }
        assertFalse(vm.state.isRefreshing)
        assertEquals(listOf(UserData("u9", "Bo Berg", "bo@example.se", "EN", null, null)), backend.createdUsers)
    }

    @Test
    fun registeredUserCantRegisterAgain() {
        val vm = viewModel("u1")
        // The backend already holds u1, so this registration fails. The result is one
        // ShowToastEvent carrying the generic error text, no registered state and no created user.
        vm.register("Ann", "+46701234567")
        awaitMain { events.isNotEmpty() }
        assertEquals(resources.getString(R.string.error_generic_message), (events.single() as ShowToastEvent).toast.message)
        assertFalse(vm.state.isRegistered)
        assertEquals(emptyList<UserData>(), backend.createdUsers)
    }
}
