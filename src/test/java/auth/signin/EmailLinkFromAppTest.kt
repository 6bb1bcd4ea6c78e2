package auth.signin

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import prefs.LoginOriginRouteStore
import prefs.SharedPreferencesLoginOriginRouteStore
import se.lordatra.bstl.BackendStandInFixture
import se.lordatra.bstl.MainActivity
import se.lordatra.bstl.advanceClockUntil

/** J18 from the running app: the emailed sign-in link, handed to MainActivity as a VIEW intent, signs in the stored email. */
@RunWith(RobolectricTestRunner::class)
class EmailLinkFromAppTest : BackendStandInFixture() {
    private val auth = FirebaseAuth.getInstance()
    private val link = "https://shop.example/auth?mode=signIn&oobCode=abc"

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOutOfFirebase() {
        auth.signOut()
    }

    private fun launchWithLink(): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    )

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        scenario.onActivity { route = it.appState?.navController?.currentDestination?.route }
        return route
    }

    @Test
    fun linkIntentSignsInTheStoredEmail() {
        val preferences = GlobalContext.get().get<LoginOriginRouteStore>() as SharedPreferencesLoginOriginRouteStore
        preferences.preferences.edit().putString("KEY_LOGIN_EMAIL", "a@b.se").commit()
        val scenario = launchWithLink()
        compose.advanceClockUntil("a signed-in user") { auth.currentUser != null }
        assertEquals("a@b.se", auth.currentUser!!.email)
        compose.advanceClockUntil("a route past the sign-in methods") { route(scenario) != "sign_in_methods_route" }
        // A new user: on to the registration screen.
        assertEquals("register_account_route", route(scenario))
        compose.advanceClockUntil("Register") { compose.onAllNodesWithText("Register").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun withoutAStoredEmailTheLinkShowsTheSignInAgainToast() {
        launchWithLink()
        compose.advanceClockUntil("the toast") { compose.onAllNodesWithText("Something went wrong. Please sign in again.").fetchSemanticsNodes().isNotEmpty() }
        assertNull(auth.currentUser)
    }
}
