package app.orderdetails

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.ui.nav.NavControllerLambda
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.MainActivity

/** J62/J64 and J58 from the running app: a paid stand-in order's details, opened directly and from the confirmation. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsRouteTest {
    private val backend = BackendStandIn().start().also { System.setProperty("bstl.backend", it.baseUrl) }
    private val orderId = backend.placePaidOrder("p1", "m1", "a1", 2)

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend")
    }

    private fun open(block: (NavHostController) -> Unit) = compose.runOnUiThread { block(compose.activity.appState!!.navController) }

    /** Advances the clock by hand (loading indicators never idle) until [text] shows. */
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
    fun orderDetailsRouteShowsTheOrdersStepsMessagesAndItems() {
        backend.setDeliveryStatus(orderId, OrderDeliveryStatus.PREPARING)
        backend.sendMessage(orderId, "Bistro Södermalm", "Your burgers are on the grill")
        open { OrderNavigation.open(it, orderId, false) }
        waitFor("Being prepared")
        compose.onNodeWithText("Order received · Done").assertExists()
        compose.onNodeWithText("Being prepared · Active").assertExists()
        compose.onNodeWithText("Ready for pickup · Future").assertExists()
        compose.onNodeWithText("Your burgers are on the grill").assertExists()
        compose.onNodeWithText("New").assertExists()
        compose.onNodeWithText("2 x Cheeseburger").assertExists()
    }

    @Test
    fun unknownOrderShowsTheLoadErrorWithRetry() {
        open { OrderNavigation.open(it, "o404", false) }
        waitFor("Could not load the order details.")
        compose.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun confirmationsOrderButtonOpensTheOrderOnTheOrdersTab() {
        open { NavControllerLambda(it, 0)(orderId, "101", "Bistro Södermalm", "12:30") }
        waitFor("12:30")
        compose.onNodeWithText("Order").performClick()
        waitFor("Order received")
        open {
            assertEquals("order_details_route", it.currentBackStackEntry?.destination?.route)
            assertEquals(orderId, it.currentBackStackEntry?.arguments?.getString("orderId"))
            assertEquals("orders_route", it.previousBackStackEntry?.destination?.route)
        }
        compose.onNodeWithText("Order 101").assertExists()
    }
}
