package app.orderdetails

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.robolectric.Shadows.shadowOf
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
    fun receiptButtonDownloadsTheNamedPdfAndOpensItOnceDownloaded() {
        open { OrderNavigation.open(it, orderId, false) }
        waitFor("Receipt")
        compose.onNodeWithText("Receipt").performSemanticsAction(SemanticsActions.OnClick)
        val downloads = shadowOf(compose.activity.getSystemService(DownloadManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (downloads.requestCount == 0) { check(System.currentTimeMillis() < end); compose.mainClock.advanceTimeBy(100); Thread.sleep(50) }
        val request = shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${backend.baseUrl}orders/$orderId/receipt", request.uri.toString())
        // The order number, then the place; the stand-in's orders have no pickup time, so no date.
        assertEquals("101_Bistro Södermalm.pdf", request.title)

        request.status = DownloadManager.STATUS_SUCCESSFUL
        compose.activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        val started = shadowOf(compose.activity)
        while (started.peekNextStartedActivity()?.action != Intent.ACTION_VIEW) { check(System.currentTimeMillis() < end + 10_000); compose.mainClock.advanceTimeBy(100); Thread.sleep(50) }
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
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
