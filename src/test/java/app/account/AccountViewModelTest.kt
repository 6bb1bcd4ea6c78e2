package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.R
import app.data.network.HttpClientProvider
import app.repository.AccountRepository
import app.user.UserRepository
import authentication.AuthRepository
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserLocale
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.awaitMain
import se.lordatra.bstl.startTestKoin
import java.util.Base64

/** J22 sign out and J23 delete account (confirmed in a dialog, then carried out), J24 edit account details. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val backend = BackendStandIn().start()
    private val auth = FirebaseAuth.getInstance()
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
    private val events = mutableListOf<Any?>()

    @Before
    fun koin() {
        startTestKoin()
    }

    @After
    fun stop() {
        auth.signOut()
        stopKoin()
        backend.stop()
    }

    private fun jwt(claim: String, uid: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"$claim\":\"$uid\"}".toByteArray()) + ".s"

    private fun viewModel(): AccountViewModel {
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        val vm = AccountViewModel(
            AuthRepository(auth, UserRepository(client) { auth.currentUser?.uid }),
            AccountRepository(client, auth),
            SavedStateHandle(),
        )
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        awaitMain { true }
        return vm
    }

    @Test
    fun confirmedSignOutSignsTheUserOut() {
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        vm.showSignOutDialog()
        vm.state.signOutDialog!!.primaryButton.onClick()
        awaitMain { events.isNotEmpty() && vm.state.showSignIn }
        assertEquals(listOf<Any?>(SignedOutEvent), events)
        assertNull(auth.currentUser)
        assertEquals(AccountState(showSignIn = true), vm.state)
    }

    @Test
    fun deletingAGoogleAccountTellsGoogleFirst() {
        auth.signInWithCredential(GoogleAuthProvider.getCredential(jwt("sub", "u1"), null))
        val vm = viewModel()
        vm.showDeleteAccountDialog()
        assertEquals(resources.getString(R.string.account_delete_account_dialog_title), vm.state.deleteAccountDialog!!.title)
        vm.state.deleteAccountDialog!!.primaryButton.onClick()
        assertTrue(vm.state.isLoading)
        awaitMain { events.size == 2 }
        assertEquals(listOf<Any?>(GoogleAccountDeletedEvent, AccountDeletedEvent), events)
        assertEquals(setOf("u1"), backend.deletedUsers)
        assertNull(auth.currentUser)
    }

    @Test
    fun failedDeletionShowsAnErrorToast() {
        val vm = viewModel()
        vm.showDeleteAccountDialog()
        vm.state.deleteAccountDialog!!.primaryButton.onClick()
        awaitMain { events.isNotEmpty() }
        val toast = (events.single() as ShowToastEvent).toast
        assertEquals(resources.getString(R.string.account_delete_account_dialog_error), toast.message)
        assertEquals(AccountState(showSignIn = true), vm.state)
    }

    private fun save(vm: AccountViewModel, name: String, phone: String, countryCode: String) =
        ActionThunk(vm, mutableStateOf<Any?>(name), mutableStateOf<Any?>(phone), mutableStateOf<Any?>(countryCode), 2)()

    @Test
    fun savedDetailsUpdateTheUser() {
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        save(vm, "Ann", "701234567", "+46")
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Any?>(AccountEvent.UPDATED), events)
        assertEquals(UpdateUserRequest("Ann", "ann@example.com", "+46701234567", UserLocale.SV), backend.updatedUsers["u1"])
        assertFalse(vm.state.isLoading)
    }

    @Test
    fun blankNameIsNotSaved() {
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        save(vm, " ", "", "+46")
        awaitMain { events.isNotEmpty() }
        assertEquals(resources.getString(R.string.error_generic_message), (events.single() as ShowToastEvent).toast.message)
        assertEquals(emptyMap<String, UpdateUserRequest>(), backend.updatedUsers)
    }
}
