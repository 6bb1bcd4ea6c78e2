package auth.signin

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.LoginOriginRouteStore
import se.lordatra.bstl.AppLaunchFixture

/**
 * A signed-out user reaches sign-in from the running app; the account tab's and the
 * checkout's "Sign in" (NavigationAction 13 and 6) open the sign-in methods with the calling route as ORIGIN_ROUTE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SignInEntryFromAppTest : AppLaunchFixture() {
    /** Taps "Sign in" on [route] and checks that the sign-in methods open with [route] as their origin. */
    private fun signInOpensFrom(route: String) {
        waitForText("Sign in", substring = false)
        compose.onNodeWithText("Sign in").performClick()
        waitUntil("sign_in_methods_route") { currentRoute == "sign_in_methods_route" }
        assertEquals(route, navController.currentBackStackEntry!!.arguments?.getString("ORIGIN_ROUTE"))
        assertEquals(route, navController.previousBackStackEntry?.destination?.route)
        waitForText("Continue with Google", substring = false)
        // The sign-in methods' view model saved the origin it read (DynamicLinkStore) for the way back.
        assertEquals(route, GlobalContext.get().get<LoginOriginRouteStore>().getLoginOriginRoute())
    }

    @Test
    fun theAccountTabsSignInOpensTheSignInMethodsFromTheProfileRoute() {
        onNavController { it.navigate("profile_route") }
        // The account view model loads the user; nobody is signed in (ENTITY_NOT_FOUND), so it offers sign-in.
        waitUntil("Settings on profile_route") { currentRoute == "profile_route" && shown("Settings") }
        signInOpensFrom("profile_route")
    }

    @Test
    fun theCheckoutsSignInOpensTheSignInMethodsFromTheCheckoutRoute() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        onNavController { it.navigate("checkout_route") }
        signInOpensFrom("checkout_route")
    }
}
