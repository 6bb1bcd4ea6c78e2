/*
 * Robolectric tests of the AccountViewModel that Koin supplies, run over a backend fixture. The
 * first calls applyResult directly to check how a user load's Outcome folds into AccountState:
 * success, not found and network error. The second signs u1 in through FirebaseAuth and composes
 * AccountScreen in a ComposeHost rule. It then waits for the loaded user's name, the sign-out
 * button and the sent-message toast; the @After method signs out again.
 */
package app.account

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import app.model.ApiError
import app.result.Outcome
import com.google.firebase.auth.FirebaseAuth
import com.lordatra.bstl.core.dto.user.UserDto
import com.lordatra.bstl.core.dto.user.UserLocale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.ComposeHost
import java.util.Base64

/** The account tab loads the signed-in user into the account view model's state; a user load result folds into it. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest : BackendStandInFixture() {
    @get:Rule val host = ComposeHost()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOutOfFirebase() = auth.signOut()

    private fun viewModel() = GlobalContext.get().get<AccountViewModel>()

    /**
     * Only the first name "Ann" is set here, while the screen test expects "Ann Andersson" from
     * the backend data.
     */
    private val ann = UserDto("u1", null, null, "Ann", "ann@example.com", UserLocale.SV, "+46701234567", null)

    @Test
    fun loadedUserIsSignedInAndMissingUserIsOfferedSignIn() = runBlocking {
        val vm = viewModel()
        // Success copies name, phone and email into the state and sets isSignedIn; every other
        // field keeps its default.
        val signedIn = vm.applyResult(AccountState(), Outcome.Success(ann))
        assertEquals(AccountState(isSignedIn = true, userName = "Ann", userPhone = "+46701234567", userEmail = "ann@example.com"), signedIn)
        // ENTITY_NOT_FOUND does not keep the loaded user's fields: it gives a fresh state with
        // only showSignIn set.
        val missing = vm.applyResult(signedIn, Outcome.Failure(ApiError(ApiError.ENTITY_NOT_FOUND)))
        assertEquals(AccountState(showSignIn = true), missing)
        // A network error returns the given state unchanged, so the signed-in user stays shown.
        assertEquals(signedIn, vm.applyResult(signedIn, Outcome.Failure(ApiError(ApiError.NETWORK_ERROR))))
    }

    @Test
    fun accountTabLoadsTheSignedInUserAndShowsTheSentFeedbackToast() {
        auth.signInWithCustomToken("h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"u1\"}".toByteArray()) + ".s")
        val vm = viewModel()
        // Called with an explicit composer and changed = 0, with no-op callbacks, so only the view
        // model drives what appears.
        host.compose.setContent { AccountScreen(true, null as app.common.SignInState?, {}, { _: Any? -> }, {}, { _: Any?, _: Any?, _: Any? -> }, {}, vm, currentComposer, 0) }
        // Waits up to 5 seconds for the name to load, because the user arrives asynchronously
        // after sign-in.
        host.compose.waitUntil(5_000) { host.compose.onAllNodes(androidx.compose.ui.test.hasText("Ann Andersson")).fetchSemanticsNodes().isNotEmpty() }
        host.compose.onNodeWithText("Sign out").assertExists()
        host.compose.waitUntil(5_000) { host.compose.onAllNodes(androidx.compose.ui.test.hasText("Thanks! Your message was sent.")).fetchSemanticsNodes().isNotEmpty() }
    }
}
