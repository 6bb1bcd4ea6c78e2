package auth.signin

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.common.SignInState
import app.navigation.navigateWithArgs
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.MainActivity
import java.util.Base64
import kotlin.jvm.internal.Ref

/**
 * J15-J17 from the running app: Google sign-in (Credential Manager's answer from the test) on the sign-in methods
 * route opened from the account tab; the login result decides where the sign-in graph goes, or a refusal is toasted.
 */
@RunWith(RobolectricTestRunner::class)
class SignInResultsFromAppTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }
    private val auth = FirebaseAuth.getInstance()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        auth.signOut()
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    private val nav: NavHostController get() = compose.activity.appState!!.navController

    /** Advances the clock by hand (the sign-in progress indicator never idles) until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (!compose.runOnIdle(done)) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens the sign-in graph from the account tab and signs in with Google as the user of [claims]. */
    private fun signInWithGoogleFromTheAccountTab(claims: String) {
        compose.runOnUiThread {
            nav.navigate("profile_route")
            navigateWithArgs(nav, "sign_in_graph", mapOf("ORIGIN_ROUTE" to "profile_route"), null)
        }
        waitUntil { shows("Continue with Google") }
        val token = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".s"
        compose.runOnUiThread {
            val viewModel = ViewModelProvider(nav.getBackStackEntry("sign_in_methods_route"))[SignInMethodsViewModel::class.java]
            val accounts = AccountService(SignInMethodsViewModelTest.GoogleAccounts(token), "client-id")
            runBlocking { SignInCoroutine({}, compose.activity, accounts, Ref.ObjectRef(), viewModel)(this) }
        }
    }

    @Test
    fun anExistingAccountClosesTheSignInGraphAndTheAccountTabShowsTheUser() {
        signInWithGoogleFromTheAccountTab("{\"sub\":\"u1\",\"email\":\"ann@example.com\"}")
        waitUntil { nav.currentDestination?.route == "profile_route" }
        assertEquals(SignInState.SIGN_IN_SUCCESS, nav.currentBackStackEntry!!.savedStateHandle.get<SignInState>("SIGN_IN_STATUS_KEY"))
        assertTrue(runCatching { nav.getBackStackEntry("sign_in_graph") }.isFailure)
        waitUntil { shows("Ann Andersson") }
    }

    @Test
    fun aNewUserGoesOnToTheRegistrationWithTheSignedInEmail() {
        signInWithGoogleFromTheAccountTab("{\"sub\":\"u9\",\"email\":\"new@b.se\"}")
        waitUntil { nav.currentDestination?.route == "register_account_route" }
        waitUntil { shows("new@b.se") }
    }

    @Test
    fun aRefusedSignInShowsTheErrorToastAndStaysOnTheSignInMethods() {
        signInWithGoogleFromTheAccountTab("{\"email\":\"x@b.se\"}")
        waitUntil { shows(compose.activity.getString(R.string.google_sign_in_error)) }
        assertEquals("sign_in_methods_route", nav.currentDestination?.route)
        assertEquals(null, auth.currentUser)
    }
}
