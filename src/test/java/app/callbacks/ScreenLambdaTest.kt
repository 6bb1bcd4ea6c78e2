/*
 * Drives ScreenLambda in two forms: as a function from a DaySlotUi to select items for the
 * checkout's time slots, and as a block run inside a lazy grid for the orders list. The slot test
 * flips the system 12/24-hour setting through Android's Settings store and expects
 * CheckoutFormatter to follow it. It also checks that only the slot equal to the chosen instant is
 * flagged. The grid tests host a two-column LazyVerticalGrid in ComposeHost and read back the
 * error text, heading, retry button and card bounds.
 */
package app.callbacks

import android.provider.Settings
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.checkout.ui.CheckoutFormatter
import app.checkout.ui.DaySlotUi
import app.delivery.DeliveryMethod2
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import app.orders.ErrorStatus
import app.orders.OrderListItem
import app.payment.PaymentState
import app.ui.select.SelectItem
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.lordatra.bstl.ComposeHost

/** ScreenLambda's checkout and orders branches: the time slots of a day, the orders grid. */
@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    @get:Rule
    val host = ComposeHost()

    /**
     * Both instants fall in hour 12 of the same UTC day, so they sit in the same slots[12] bucket
     * as minutes 0 and 30.
     */
    private val noon = Instant.parse("2024-05-01T12:00:00Z")
    private val half = Instant.parse("2024-05-01T12:30:00Z")

    private fun order(number: String) = OrderListItem(
        "o$number", number, 1, PaymentState.PAID, OrderStatus.PREPARING, noon, false, Currency.SEK, Money(9500, Currency.SEK),
        "Pasta Place", null, java.util.TimeZone.getTimeZone("UTC"), "Takeaway", DeliveryMethod2.PICKUP_AT_RESTAURANT,
    )

    @Test
    fun daySlotsAreListedWithTheChosenOneSelectedInTheDevicesClock() {
        val context = RuntimeEnvironment.getApplication()
        // linkedMapOf keeps insertion order, which fixes the order of the expected items: 12:00
        // before 12:30.
        val day = DaySlotUi(0, noon, "Today", TimeZone.UTC, true).apply { slots[12] = linkedMapOf(0 to noon, 30 to half) }
        // TIME_12_24 set to "24" asks for a 24-hour clock, so the names read "12:00" and "12:30"
        // without AM or PM.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        val items = ScreenLambda(TimeZone.UTC, CheckoutFormatter(context), half, 2).invoke(day)
        // Each item's id is the slot's ISO instant, and the third field is true only for 12:30,
        // the slot equal to half.
        assertEquals(listOf(SelectItem("2024-05-01T12:00:00Z", "12:00", false), SelectItem("2024-05-01T12:30:00Z", "12:30", true)), items)
        // A 12-hour device, and no chosen time: nothing is selected.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals(listOf("12:00 PM" to false, "12:30 PM" to false),
            (ScreenLambda(TimeZone.UTC, CheckoutFormatter(context), null, 2).invoke(day) as List<*>).map { (it as SelectItem).let { s -> s.name to s.isRecommended } })
    }

    @Test
    fun oneOngoingOrderIsAFullWidthCardUnderTheStatusAndRetry() {
        var retries = 0
        host.compose.setContent {
            LazyVerticalGrid(GridCells.Fixed(2)) { ScreenLambda(listOf(order("1042")), ErrorStatus("Orders could not be updated"), { retries++ }, 6).invoke(this) }
        }
        host.compose.onNodeWithText("Orders could not be updated").assertExists()
        host.compose.onNodeWithText("Ongoing orders").assertExists()
        host.compose.onNodeWithText("Try again").performClick()
        assertEquals(1, retries)
        val card = host.compose.onNodeWithText("#1042", substring = true).onParent().getBoundsInRoot()
        val root = host.compose.onRoot().getBoundsInRoot()
        // With GridCells.Fixed(2) a one-column item would take about half the width, so a card
        // wider than 75% of the root spans both columns.
        assertTrue((card.right - card.left) > (root.right - root.left) * 0.75f)
    }

    @Test
    fun noOngoingOrdersLeavesOnlyTheStatusAndRetry() {
        host.compose.setContent {
            LazyVerticalGrid(GridCells.Fixed(2)) { ScreenLambda(emptyList<OrderListItem>(), ErrorStatus("Orders could not be updated"), {}, 6).invoke(this) }
        }
        host.compose.onNodeWithText("Try again").assertExists()
        // With no orders the heading is not shown at all, while the error text and its retry
        // button remain.
        host.compose.onNodeWithText("Ongoing orders").assertDoesNotExist()
    }
}
