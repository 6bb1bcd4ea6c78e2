package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.offers.OfferState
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
import se.lordatra.bstl.MainActivity

/**
 * J53 from the running app: the checkout lists the user's offers on the stand-in's cart (ScreenLambda kind 5); an
 * offer's switch turns it on on the cart (toggleItemSelection -> OfferSelectionAction) and the total drops by its
 * discount; an offer locked by another order can't be switched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutOffersRouteTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    /** Advances the clock by hand (the loading overlay never idles) until [done]. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        compose.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "No $what" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The order-now label's total, in minor units. */
    private fun total(): Int {
        val cta = compose.onNodeWithText("Order now ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        return Math.round(cta.removePrefix("Order now ").removeSuffix(" kr").toDouble() * 100).toInt()
    }

    @Test
    fun theCheckoutListsTheUsersOffersAndASwitchTurnsOneOnOnTheCart() {
        val gateway = GlobalContext.get().get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        compose.runOnUiThread { compose.activity.appState!!.navController.navigate("checkout_route") }
        waitUntil("offers") { shown("Free fries") && shown("Birthday burger") && compose.onAllNodesWithText("Order now ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val before = total()
        // The offers' switches in the stand-in's order: "Free fries", then "Birthday burger" (locked by another order).
        val switches = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
        switches.assertCountEquals(2)
        switches[1].assertIsNotEnabled()
        switches[0].performClick()
        waitUntil("offer discount") { total() != before }
        assertEquals(before - 3900, total())
        val offers = runBlocking { gateway.getOffers() } as Outcome.Success
        assertEquals(OfferState.ACTIVE, offers.value.first { it.id == "of1" }.status)
    }
}
