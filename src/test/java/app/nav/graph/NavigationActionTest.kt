/*
 * Hosts a NavHost with an empty destination for every ListItemModel route and five extra routes.
 * It then calls NavigationAction, SignInStatusHandler and NavigationResultHandler with numeric
 * kinds and checks the route each one lands on and the value left in that entry's
 * SavedStateHandle. run executes a block on the UI thread, waits for idle and returns the current
 * route, so every assertion sees a settled back stack.
 */
package app.nav.graph

import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account2.AccountInfo
import app.common.SignInState
import app.ui.nav.QrResolveErrorStatus
import app.ui.nav.ListItemModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** Route helpers and results handed back to the previous screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    @get:Rule val host = ComposeHost()
    /**
     * Assigned inside the composition in setUp, so it is only usable after setContent has run.
     */
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        host.compose.setContent {
            nav = rememberNavController()
            // Every back stack starts at HOME, which is where a handler falls back to when its
            // origin is missing.
            NavHost(nav, startDestination = ListItemModel.HOME.route) {
                ListItemModel.entries.forEach { composable(it.route) {} }
                // The destinations are empty; the tests check only routes, arguments and
                // saved-state values.
                listOf("contact_us", "checkout_route", "sign_in_methods_route", "register_account_route", "qr_resolver_route").forEach { composable(it) {} }
            }
        }
        host.compose.waitForIdle()
    }

    private fun run(block: () -> Unit): String? {
        host.compose.runOnUiThread(block)
        host.compose.waitForIdle()
        return nav.currentBackStackEntry?.destination?.route
    }

    @Test
    fun feedbackSentPopsAndHandsBackSuccess() {
        run { nav.navigate(ListItemModel.ACCOUNT.route); nav.navigate("contact_us") }
        // With the stack HOME, ACCOUNT, contact_us, action 10 pops back to ACCOUNT and stores true
        // under ON_SEND_FEEDBACK_SUCCESS in that entry.
        assertEquals(ListItemModel.ACCOUNT.route, run { NavigationAction(nav, 10)() })
        assertEquals(true, nav.currentBackStackEntry?.savedStateHandle?.get<Boolean>("ON_SEND_FEEDBACK_SUCCESS"))
    }

    @Test
    fun signInStatusGoesBackToItsOriginWithTheStatus() {
        run { nav.navigate("checkout_route"); nav.navigate("sign_in_methods_route") }
        // The handler pops to the origin route it is given, checkout_route, and leaves the status
        // in that entry's SavedStateHandle.
        assertEquals("checkout_route", run { SignInStatusHandler(nav, 0)(SignInState.SIGNED_IN, "checkout_route") })
        assertEquals(SignInState.SIGNED_IN, nav.currentBackStackEntry?.savedStateHandle?.get<SignInState>("SIGN_IN_STATUS_KEY"))
    }

    @Test
    fun originNotOnTheStackFallsBackToHome() {
        run { nav.navigate(ListItemModel.PLACES.route); nav.navigate("sign_in_methods_route") }
        // The stack is HOME, PLACES, sign_in_methods_route; checkout_route is not on it, so the
        // handler ends on HOME.
        assertEquals(ListItemModel.HOME.route, run { SignInStatusHandler(nav, 1)(SignInState.CANCELLED, "checkout_route") })
    }

    @Test
    fun accountInfoOpensRegistrationWithItsDetailsAboveAccount() {
        run { nav.navigate(ListItemModel.ACCOUNT.route); nav.navigate("sign_in_methods_route") }
        // The handler opens registration with the name, email and phone as arguments; a null phone
        // stays null.
        assertEquals("register_account_route", run { NavigationResultHandler(nav, 0)(AccountInfo("Ann", "a@b.se", null)) })
        val args = nav.currentBackStackEntry?.arguments
        assertEquals(listOf("Ann", "a@b.se", null), listOf("name", "email", "phone").map { args?.getString(it) })
        // ACCOUNT sits directly below registration, so the sign-in methods entry was removed on
        // the way.
        assertEquals(ListItemModel.ACCOUNT.route, nav.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun qrResolveErrorIsHandedBackToThePreviousScreen() {
        run { nav.navigate(ListItemModel.PLACES.route); nav.navigate("qr_resolver_route") }
        // The handler pops back to PLACES and stores NOT_FOUND under QR_RESOLVE_ERROR_STATUS_KEY
        // for that screen.
        assertEquals(ListItemModel.PLACES.route, run { NavigationResultHandler(nav, 2)(QrResolveErrorStatus.NOT_FOUND) })
        assertEquals(QrResolveErrorStatus.NOT_FOUND, nav.currentBackStackEntry?.savedStateHandle?.get<QrResolveErrorStatus>("QR_RESOLVE_ERROR_STATUS_KEY"))
    }
}
