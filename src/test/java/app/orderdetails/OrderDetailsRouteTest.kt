package app.orderdetails

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.robolectric.Shadows.shadowOf
import app.menu.sections.DateConverter
import app.ui.nav.NavControllerLambda
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/** From the running app: the Orders tab, a paid stand-in order's details, opened directly and from the confirmation. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsRouteTest : AppLaunchFixture() {
    /**
     * JUnit 4 builds a new instance for each test method, so this initializer places an order for
     * every test.
     */
    private val orderId = backend.placePaidOrder("p1", "m1", "a1", 2)

    @Test
    fun orderDetailsRouteShowsTheOrdersStepsMessagesAndItems() {
        // With the status set to preparing, the steps show received as Done, preparing as In
        // progress and ready as Not yet.
        backend.setDeliveryStatus(orderId, OrderDeliveryStatus.PREPARING)
        // The device in another zone than the place's: the message's time is still the place's, as the order's are.
        val deviceZone = java.util.TimeZone.getDefault()
        // A New York device zone differs from the place's Stockholm zone, so the assertion fails
        // if the message time is shown in the device's zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            // The expected time is formatted from the current instant in the Stockholm zone,
            // matching how the message's time is shown.
            val sent = DateConverter.formatTime(Clock.System.now(), TimeZone.of("Europe/Stockholm"), true)
            backend.sendMessage(orderId, "Bistro Södermalm", "Your burgers are on the grill")
            onNavController { OrderNavigation.open(it, orderId, false) }
            waitForText("Being prepared")
            compose.onNodeWithText("Today $sent").assertExists()
        } finally {
            // Restores the original zone even when an assertion fails, so later tests keep it.
            java.util.TimeZone.setDefault(deviceZone)
        }
        compose.onNodeWithText("Order 101").assertExists()
        listOf("Order received" to "Done", "Being prepared" to "In progress", "Ready for pickup" to "Not yet").forEach { (step, mark) ->
            compose.onNodeWithText(step).assertExists()
            compose.onNodeWithContentDescription(mark).assertExists()
        }
        compose.onNodeWithText("Your burgers are on the grill").assertExists()
        compose.onNodeWithText("New").assertExists()
        // The order's line shows its quantity before the article name.
        compose.onNodeWithText("2 x Cheeseburger").assertExists()
    }

    @Test
    fun receiptButtonDownloadsTheNamedPdfAndOpensItOnceDownloaded() {
        onNavController { OrderNavigation.open(it, orderId, false) }
        waitForText("Receipt")
        // The semantics OnClick action calls the button's click handler directly rather than
        // through simulated touch input.
        compose.onNodeWithText("Receipt").performSemanticsAction(SemanticsActions.OnClick)
        val downloads = shadowOf(compose.activity.getSystemService(DownloadManager::class.java))
        waitUntil("the receipt's download") { downloads.requestCount > 0 }
        // The download id is not known in advance, so ids 0 to 10000 are scanned for the first
        // request the shadow recorded; firstNotNullOf throws if there is none.
        val request = shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${backend.baseUrl}orders/$orderId/receipt", request.uri.toString())
        // The order number, then the place; the stand-in's orders have no pickup time, so no date.
        assertEquals("101_Bistro Södermalm.pdf", request.title)

        // The request is marked successful and the download-complete broadcast is sent with its
        // id; that broadcast is what the app waits for before opening the PDF.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        compose.activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        val started = shadowOf(compose.activity)
        waitUntil("the PDF's viewer") { started.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
    }

    /** The Orders tab shows the paid ongoing order (also in the history) with its place and amount; tapping it opens its details. */
    @Test
    fun ordersTabShowsThePaidOrderAndOpensItsDetails() {
        compose.onNodeWithContentDescription("ORDERS").performClick()
        waitForText("Ongoing orders")
        waitForText("Earlier orders")
        // Each value appears twice, because the paid order is listed under ongoing orders and
        // again under earlier orders.
        compose.onAllNodesWithText("Bistro Södermalm").assertCountEquals(2)
        compose.onAllNodesWithText("238 kr").assertCountEquals(2)
        compose.onAllNodesWithText("#101 · 2 items").assertCountEquals(2)
        compose.onAllNodesWithText("Order received", substring = true).assertCountEquals(2)
        // Taps the first of the two matching entries, and either one is expected to open the same
        // order's details.
        compose.onAllNodesWithText("Bistro Södermalm")[0].performClick()
        waitForText("Order 101")
        assertEquals("order_details_route", currentRoute)
        compose.onNodeWithText("Order received").assertExists()
    }

    @Test
    fun unknownOrderShowsTheLoadErrorWithRetry() {
        onNavController { OrderNavigation.open(it, "o404", false) }
        waitForText("Could not load the order details.")
        compose.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun confirmationsOrderButtonOpensTheOrderOnTheOrdersTab() {
        // Kind 0 opens the confirmation with the order id, number, place and pickup time; the time
        // 12:30 is what the wait below looks for.
        onNavController { NavControllerLambda(it, 0)(orderId, "101", "Bistro Södermalm", "12:30") }
        waitForText("12:30")
        compose.onNodeWithText("Show order").performClick()
        waitForText("Order received")
        // Show order leaves the details above the Orders tab on the back stack, with the order id
        // as its argument.
        onNavController {
            assertEquals("order_details_route", it.currentBackStackEntry?.destination?.route)
            assertEquals(orderId, it.currentBackStackEntry?.arguments?.getString("orderId"))
            assertEquals("orders_route", it.previousBackStackEntry?.destination?.route)
        }
        // The confirmation's button has to be gone before the details are checked, so the text
        // matched belongs to the details screen.
        waitUntil("the order's details alone") { !shown("Show order") }
        compose.onNodeWithText("Order 101").assertExists()
    }
}
