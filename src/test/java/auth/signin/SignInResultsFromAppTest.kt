/*
 * Drives Google sign-in inside the launched app: each test opens the sign-in graph from the
 * account tab and runs SignInCoroutine against the sign_in_methods_route view model, with an
 * account service that answers with a token built from the test's claims. A known subject pops the
 * graph back to the account tab, an unknown one moves on to registration, and claims without a
 * subject are refused with a toast. Firebase is signed out after each test so no user carries
 * over.
 */
package auth.signin

import androidx.lifecycle.ViewModelProvider
import app.common.SignInState
import app.navigation.navigateWithArgs
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture
import java.util.Base64
import kotlin.jvm.internal.Ref

/**
 * From the running app: Google sign-in (Credential Manager's answer from the test) on the sign-in methods
 * route opened from the account tab; the login result decides where the sign-in graph goes, or a refusal is toasted.
 */
@RunWith(RobolectricTestRunner::class)
class SignInResultsFromAppTest : AppLaunchFixture() {
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOutOfFirebase() {
        auth.signOut()
    }

    /** Opens the sign-in graph from the account tab and signs in with Google as the user of [claims]. */
    private fun signInWithGoogleFromTheAccountTab(claims: String) {
        // profile_route goes on the back stack first so the sign-in graph has an origin to return
        // to, and ORIGIN_ROUTE names it.
        onNavController {
            it.navigate("profile_route")
            navigateWithArgs(it, "sign_in_graph", mapOf("ORIGIN_ROUTE" to "profile_route"), null)
        }
        waitForText("Continue with Google", substring = false)
        // Builds a three-part, dot-separated token whose middle part is the claims JSON in
        // URL-safe Base64 without padding; the outer parts are fixed filler.
        val token = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".s"
        compose.runOnUiThread {
            // Taking the view model from the route's back stack entry yields the same instance the
            // shown screen observes, so the result reaches the UI.
            val viewModel = ViewModelProvider(navController.getBackStackEntry("sign_in_methods_route"))[SignInMethodsViewModel::class.java]
            val accounts = AccountService(SignInMethodsViewModelTest.GoogleAccounts(token), "client-id")
            runBlocking { SignInCoroutine({}, compose.activity, accounts, Ref.ObjectRef(), viewModel)(this) }
        }
    }

    @Test
    fun anExistingAccountClosesTheSignInGraphAndTheAccountTabShowsTheUser() {
        signInWithGoogleFromTheAccountTab("{\"sub\":\"u1\",\"email\":\"ann@example.com\"}")
        waitUntil("the account tab") { currentRoute == "profile_route" }
        assertEquals(SignInState.SIGN_IN_SUCCESS, navController.currentBackStackEntry!!.savedStateHandle.get<SignInState>("SIGN_IN_STATUS_KEY"))
        // getBackStackEntry throws for a route not on the stack, so a failed lookup proves the
        // whole sign-in graph was popped.
        assertTrue(runCatching { navController.getBackStackEntry("sign_in_graph") }.isFailure)
        waitForText("Ann Andersson", substring = false)
    }

    @Test
    fun aNewUserGoesOnToTheRegistrationWithTheSignedInEmail() {
        signInWithGoogleFromTheAccountTab("{\"sub\":\"u9\",\"email\":\"new@b.se\"}")
        waitUntil("the registration") { currentRoute == "register_account_route" }
        waitForText("new@b.se", substring = false)
    }

    @Test
    fun aRefusedSignInShowsTheErrorToastAndStaysOnTheSignInMethods() {
        signInWithGoogleFromTheAccountTab("{\"email\":\"x@b.se\"}")
        waitForText(compose.activity.getString(R.string.google_sign_in_error), substring = false)
        assertEquals("sign_in_methods_route", currentRoute)
        assertEquals(null, auth.currentUser)
    }
}
