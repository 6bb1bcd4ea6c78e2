package app.orderdetails

import androidx.compose.ui.test.onNodeWithText
import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.robolectric.Shadows.shadowOf
import app.ui.nav.NavControllerLambda
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.AppLaunchFixture

/** J62/J64 and J58 from the running app: a paid stand-in order's details, opened directly and from the confirmation. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsRouteTest : AppLaunchFixture() {
    private val orderId = backend.placePaidOrder("p1", "m1", "a1", 2)

    @Test
    fun orderDetailsRouteShowsTheOrdersStepsMessagesAndItems() {
        backend.setDeliveryStatus(orderId, OrderDeliveryStatus.PREPARING)
        backend.sendMessage(orderId, "Bistro Södermalm", "Your burgers are on the grill")
        onNavController { OrderNavigation.open(it, orderId, false) }
        waitForText("Being prepared")
        compose.onNodeWithText("Order received · Done").assertExists()
        compose.onNodeWithText("Being prepared · Active").assertExists()
        compose.onNodeWithText("Ready for pickup · Future").assertExists()
        compose.onNodeWithText("Your burgers are on the grill").assertExists()
        compose.onNodeWithText("New").assertExists()
        compose.onNodeWithText("2 x Cheeseburger").assertExists()
    }

    @Test
    fun receiptButtonDownloadsTheNamedPdfAndOpensItOnceDownloaded() {
        onNavController { OrderNavigation.open(it, orderId, false) }
        waitForText("Receipt")
        compose.onNodeWithText("Receipt").performSemanticsAction(SemanticsActions.OnClick)
        val downloads = shadowOf(compose.activity.getSystemService(DownloadManager::class.java))
        waitUntil("the receipt's download") { downloads.requestCount > 0 }
        val request = shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("${backend.baseUrl}orders/$orderId/receipt", request.uri.toString())
        // The order number, then the place; the stand-in's orders have no pickup time, so no date.
        assertEquals("101_Bistro Södermalm.pdf", request.title)

        request.status = DownloadManager.STATUS_SUCCESSFUL
        compose.activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        val started = shadowOf(compose.activity)
        waitUntil("the PDF's viewer") { started.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun unknownOrderShowsTheLoadErrorWithRetry() {
        onNavController { OrderNavigation.open(it, "o404", false) }
        waitForText("Could not load the order details.")
        compose.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun confirmationsOrderButtonOpensTheOrderOnTheOrdersTab() {
        onNavController { NavControllerLambda(it, 0)(orderId, "101", "Bistro Södermalm", "12:30") }
        waitForText("12:30")
        compose.onNodeWithText("Show order").performClick()
        waitForText("Order received")
        onNavController {
            assertEquals("order_details_route", it.currentBackStackEntry?.destination?.route)
            assertEquals(orderId, it.currentBackStackEntry?.arguments?.getString("orderId"))
            assertEquals("orders_route", it.previousBackStackEntry?.destination?.route)
        }
        waitUntil("the order's details alone") { !shown("Show order") }
        compose.onNodeWithText("Order 101").assertExists()
    }
}
