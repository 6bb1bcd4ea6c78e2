package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.koin.core.context.GlobalContext
import se.lordatra.bstl.MainActivity

/** The checkout route tests' running app: the backend stand-in, MainActivity, and the checkout of a cart of two burgers. */
abstract class CheckoutRouteFixture {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    /** A cart at p1 with two a1 in the stand-in (through the app's PaymentGateway), then checkout_route. */
    protected fun openCheckout() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        compose.runOnUiThread { compose.activity.appState!!.navController.navigate("checkout_route") }
    }

    /** Advances the clock by hand (the loading overlay never idles) until [done]. */
    protected fun waitUntil(what: String, done: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "No $what" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    protected fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    /** The order-now label's total, in minor units. */
    protected fun total(): Int {
        val cta = compose.onNodeWithText("Order now ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        return Math.round(cta.removePrefix("Order now ").removeSuffix(" kr").toDouble() * 100).toInt()
    }
}
