/*
 * Tests AccountViewModel, taken from the Koin context, against the backend fixture, with a
 * signed-in FirebaseAuth user where a test needs one. Each test gets its view model through
 * viewModel(), which starts collecting the view model's events into one shared list, waits for the
 * first load and then empties the list. The tests drive dialogs through the state's primaryButton
 * callbacks and drive saving through ActionThunk. After that, they check the events, the state
 * fields and what the backend recorded. FirebaseAuth is a process-wide singleton, so it is signed
 * out after every test.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserLocale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.awaitMain
import java.util.Base64

/** Sign out and delete account (confirmed in a dialog, then carried out), edit account details. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest : BackendStandInFixture() {
    /**
     * The same FirebaseAuth instance serves every test, so any user left signed in would carry
     * into the next test.
     */
    private val auth = FirebaseAuth.getInstance()
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
    private val events = mutableListOf<Any?>()

    @After
    fun signOutOfFirebase() = auth.signOut()

    /**
     * Builds a token of three dot-separated parts, where only the middle part carries data: a
     * URL-safe, unpadded Base64 encoding of a one-field JSON object. For example, jwt("uid", "u1")
     * encodes {"uid":"u1"}. Custom-token sign-ins use the claim "uid" and the Google credential
     * uses "sub".
     */
    private fun jwt(claim: String, uid: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"$claim\":\"$uid\"}".toByteArray()) + ".s"

    private fun viewModel(): AccountViewModel {
        val vm = GlobalContext.get().get<AccountViewModel>()
        // Collection starts before the wait below, so events from the first load are caught and
        // can then be cleared.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        // The view model's own first load ends first (a signed-out user's sends SignInEvent).
        awaitMain { !vm.state.isLoading }
        // Emptying the list here means each test's assertions count only the events its own
        // actions send.
        events.clear()
        return vm
    }

    @Test
    fun confirmedSignOutSignsTheUserOut() {
        // The user signs in before viewModel() so that the first load already sees them.
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        vm.showSignOutDialog()
        vm.state.signOutDialog!!.primaryButton.onClick()
        // Both conditions are awaited because the event and the state change may arrive at
        // different moments.
        awaitMain { events.isNotEmpty() && vm.state.showSignIn }
        assertEquals(listOf<Any?>(SignedOutEvent), events)
        assertNull(auth.currentUser)
        assertEquals(listOf(true, false, null), listOf(vm.state.showSignIn, vm.state.isLoading, vm.state.signOutDialog))
    }

    @Test
    fun deletingAGoogleAccountTellsGoogleFirst() {
        // A Google credential makes the signed-in user a Google account, which is the case the
        // test expects to send GoogleAccountDeletedEvent first.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(jwt("sub", "u1"), null))
        val vm = viewModel()
        vm.showDeleteAccountDialog()
        assertEquals(resources.getString(R.string.account_delete_account_dialog_title), vm.state.deleteAccountDialog!!.title)
        vm.state.deleteAccountDialog!!.primaryButton.onClick()
        // Loading is already on right after the click, before any event arrives, so the deletion
        // finishes asynchronously.
        assertTrue(vm.state.isLoading)
        awaitMain { events.size == 2 }
        assertEquals(listOf<Any?>(GoogleAccountDeletedEvent, AccountDeletedEvent), events)
        assertEquals(setOf("u1"), backend.deletedUsers)
        assertNull(auth.currentUser)
    }

    @Test
    fun failedDeletionShowsAnErrorToast() {
        // No user is signed in here; the test expects the deletion to fail with one toast.
        val vm = viewModel()
        vm.showDeleteAccountDialog()
        vm.state.deleteAccountDialog!!.primaryButton.onClick()
        awaitMain { events.isNotEmpty() }
        val toast = (events.single() as ShowToastEvent).toast
        assertEquals(resources.getString(R.string.account_delete_account_dialog_error), toast.message)
        assertEquals(listOf(false, null), listOf(vm.state.isLoading, vm.state.deleteAccountDialog))
    }

    /**
     * Saving goes through ActionThunk with argument 2, passing the name, phone and country code
     * each as a Compose mutable state.
     */
    private fun save(vm: AccountViewModel, name: String, phone: String, countryCode: String) =
        ActionThunk(vm, mutableStateOf<Any?>(name), mutableStateOf<Any?>(phone), mutableStateOf<Any?>(countryCode), 2)()

    @Test
    fun savedDetailsUpdateTheUser() {
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        save(vm, "Ann", "701234567", "+46")
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Any?>(AccountEvent.UPDATED), events)
        // The stored phone joins the country code and the number: "+46" + "701234567" gives
        // "+46701234567". The email and the locale do not come from save's arguments.
        assertEquals(UpdateUserRequest("Ann", "ann@example.com", "+46701234567", UserLocale.SV), backend.updatedUsers["u1"])
        assertFalse(vm.state.isLoading)
    }

    @Test
    fun blankNameIsNotSaved() {
        auth.signInWithCustomToken(jwt("uid", "u1"))
        val vm = viewModel()
        // The name is only whitespace; the test expects a generic error toast and no update sent
        // to the backend.
        save(vm, " ", "", "+46")
        awaitMain { events.isNotEmpty() }
        assertEquals(resources.getString(R.string.error_generic_message), (events.single() as ShowToastEvent).toast.message)
        assertEquals(emptyMap<String, UpdateUserRequest>(), backend.updatedUsers)
    }
}
