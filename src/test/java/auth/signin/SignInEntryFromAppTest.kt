package auth.signin

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.LoginOriginRouteStore
import se.lordatra.bstl.MainActivity

/**
 * Issues #12/#13 (J21, J48 -> J15): a signed-out user reaches sign-in from the running app; the account tab's and the
 * checkout's "Sign in" (NavigationAction 13 and 6) open the sign-in methods with the calling route as ORIGIN_ROUTE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SignInEntryFromAppTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    private val nav: NavHostController get() = compose.activity.appState!!.navController

    /** Advances the clock by hand (loading overlays never idle) until [done]. */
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

    /** Taps "Sign in" on [route] and checks that the sign-in methods open with [route] as their origin. */
    private fun signInOpensFrom(route: String) {
        waitUntil { shows("Sign in") }
        compose.onNodeWithText("Sign in").performClick()
        waitUntil { nav.currentDestination?.route == "sign_in_methods_route" }
        assertEquals(route, nav.currentBackStackEntry!!.arguments?.getString("ORIGIN_ROUTE"))
        assertEquals(route, nav.previousBackStackEntry?.destination?.route)
        waitUntil { shows("Continue with Google") }
        // The sign-in methods' view model saved the origin it read (DynamicLinkStore) for the way back.
        assertEquals(route, GlobalContext.get().get<LoginOriginRouteStore>().getLoginOriginRoute())
    }

    @Test
    fun theAccountTabsSignInOpensTheSignInMethodsFromTheProfileRoute() {
        compose.runOnUiThread { nav.navigate("profile_route") }
        // The account view model loads the user; nobody is signed in (ENTITY_NOT_FOUND), so it offers sign-in.
        waitUntil { nav.currentDestination?.route == "profile_route" && shows("Settings") }
        signInOpensFrom("profile_route")
    }

    @Test
    fun theCheckoutsSignInOpensTheSignInMethodsFromTheCheckoutRoute() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        compose.runOnUiThread { nav.navigate("checkout_route") }
        signInOpensFrom("checkout_route")
    }
}
