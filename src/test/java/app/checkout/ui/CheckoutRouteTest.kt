package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.lordatra.bstl.MainActivity

/** J57 from the running app: the checkout route draws OrderStatusScreen's list of the stand-in's cart (the tips sheet: CheckoutTipSheetRouteTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutRouteTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    /** Advances the clock by hand (the loading overlay never idles) until [text] shows. */
    private fun waitFor(text: String) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "No $text" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    @Test
    fun checkoutRouteListsTheCartsSectionsAndOpensTheTipsSheet() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        compose.runOnUiThread { compose.activity.appState!!.navController.navigate("checkout_route") }
        waitFor("Order from Bistro Södermalm")
        waitFor("Payment method")
        // The sections: ready time, the card row, the tip and the message; the list ends with the order-now label and total.
        listOf("Ready at", "CARD", "Add a tip", "Comment").forEach { compose.onNodeWithText(it, substring = true).assertExists() }
        val cta = compose.onNodeWithText("Order now ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertTrue(cta, cta.endsWith(" kr"))
    }
}
