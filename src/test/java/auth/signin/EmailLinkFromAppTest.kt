/*
 * Launches MainActivity twice under a Compose rule that sets no content of its own. The first
 * launch types an email in the sign-in flow and requests a link, and the test then checks the
 * stored email and the single recorded link request. The second launch, given the link as a VIEW
 * intent, must sign that email in and reach registration. A launch with the link and no stored
 * email must show an error toast instead.
 */
package auth.signin

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** From the running app: the email typed for sign-in is stored; the emailed link, handed to MainActivity as a VIEW intent, signs it in. */
@RunWith(RobolectricTestRunner::class)
class EmailLinkFromAppTest : BackendStandInFixture() {
    private val auth = FirebaseAuth.getInstance()
    /**
     * Carries mode=signIn and an oobCode; the continue URL asserted later is this link without its
     * query.
     */
    private val link = "https://shop.example/auth?mode=signIn&oobCode=abc"

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOutOfFirebase() {
        auth.signOut()
        // Cleared so that single() in a later test sees only that test's own link request.
        auth.signInLinkRequests.clear()
    }

    /**
     * ACTION_VIEW with the activity class makes an explicit intent, delivering the link as data to
     * MainActivity.
     */
    private fun launchWithLink(): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    )

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        // onActivity runs the block on the main thread before returning, so route is set when it
        // is returned.
        scenario.onActivity { route = it.appState?.navController?.currentDestination?.route }
        return route
    }

    /** The email typed on the email input is stored with a link request; the link then signs it in. */
    @Test
    fun typedEmailIsStoredWithALinkRequestAndTheLinkSignsItIn() {
        val first = ActivityScenario.launch(MainActivity::class.java)
        // Navigates straight to profile_route, where the Sign in button is tapped next.
        first.onActivity { it.appState!!.navController.navigate("profile_route") }
        tap("Sign in")
        tap("Continue with email")
        // Waits for a node that accepts text input to appear before typing into it.
        compose.advanceClockUntil("the email field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("bo@example.com")
        compose.onNodeWithContentDescription("Continue").performClick()
        compose.advanceClockUntil("email_confirmation_route") { route(first) == "email_confirmation_route" }
        // The expected confirmation is the app's check_your_inbox string with the typed email
        // formatted in.
        val inbox = ApplicationProvider.getApplicationContext<android.content.Context>().getString(app.R.string.check_your_inbox, "bo@example.com")
        compose.advanceClockUntil(inbox) { compose.onAllNodesWithText(inbox).fetchSemanticsNodes().isNotEmpty() }
        // The store is fetched from Koin and cast to the shared-preferences implementation to read
        // the raw email key.
        val preferences = GlobalContext.get().get<LoginOriginRouteStore>() as SharedPreferencesLoginOriginRouteStore
        assertEquals("bo@example.com", preferences.preferences.getString("KEY_LOGIN_EMAIL", null))
        // Exactly one link request, for the typed email, with that continue URL and in-app code
        // handling.
        val (email, settings) = auth.signInLinkRequests.single()
        assertEquals("bo@example.com", email)
        assertEquals("https://shop.example/auth", settings.url)
        assertTrue(settings.canHandleCodeInApp())
        // Closed before the link launch, so the link reaches a newly launched MainActivity.
        first.close()
        val scenario = launchWithLink()
        compose.advanceClockUntil("a signed-in user") { auth.currentUser != null }
        assertEquals("bo@example.com", auth.currentUser!!.email)
        // Waits until the route has moved on from the sign-in methods screen before checking where
        // it went.
        compose.advanceClockUntil("a route past the sign-in methods") { route(scenario) != "sign_in_methods_route" }
        // A new user: on to the registration screen.
        assertEquals("register_account_route", route(scenario))
        compose.advanceClockUntil("Register") { compose.onAllNodesWithText("Register").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Waits for the text to appear, then clicks it; onNodeWithText fails if the text matches more
     * than one node.
     */
    private fun tap(text: String) {
        compose.advanceClockUntil(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun withoutAStoredEmailTheLinkShowsTheSignInAgainToast() {
        // No email was typed first, so the link alone is expected to end in the toast with no user
        // signed in.
        launchWithLink()
        compose.advanceClockUntil("the toast") { compose.onAllNodesWithText("Something went wrong. Please sign in again.").fetchSemanticsNodes().isNotEmpty() }
        assertNull(auth.currentUser)
    }
}
