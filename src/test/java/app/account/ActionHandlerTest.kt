package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.delivery.DeliveryMethod2
import app.model.Currency
import app.model.Money
import app.model.OrderStatus
import app.orders.OfflineModeDataHolder
import app.orders.OngoingOrder
import app.orders.OrderListItem
import app.payment.PaymentState
import feedback.ErrorsHolder
import feedback.State
import java.util.TimeZone
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pb.OfflineModeData

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    /** A downloaded receipt opens in a PDF viewer, with read access to its Uri. */
    @Test
    fun receiptUriOpensAsPdf() {
        // The receipt button's context is the activity showing it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = Uri.parse("content://se.lordatra.bstl.files/receipts/1234_Cafe_20240501.pdf")
        ActionHandler(activity, 27).invoke(uri)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.data)
        assertEquals("application/pdf", intent.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** The offline snapshot replaces the ongoing orders with one per id, in the ids' order. */
    @Test
    fun offlineSnapshotKeepsTheOrderIdsInOrder() {
        val sek = Money(9500, Currency.SEK)
        val first = OrderListItem("o2", "12 34", 1, PaymentState.PAID, OrderStatus.NEW, Instant.parse("2024-05-01T10:00:00Z"), false,
            Currency.SEK, sek, "Cafe", null, TimeZone.getTimeZone("Europe/Stockholm"), "Pickup", DeliveryMethod2.PICKUP_AT_RESTAURANT)
        val data = OfflineModeData(listOf(first, first.copy(orderId = "o1")), null, true)
        val state = ActionHandler(data, 10).invoke(OfflineModeDataHolder(listOf(OngoingOrder("old")))) as OfflineModeDataHolder
        assertEquals(listOf(OngoingOrder("o2"), OngoingOrder("o1")), state.ongoingOrders)
        assertEquals(true, state.isLoyaltyEnabled)
    }

    /** A failed feedback send shows the holder's field errors and keeps the email it was sent with. */
    @Test
    fun feedbackErrorsLeaveTheEmail() {
        val form = State("App", "ann@example.com", "Ann", "Topic", null, "Text", null, true)
        val state = ActionHandler(ErrorsHolder("Invalid email", "Too long"), 6).invoke(form) as State
        assertEquals(form.copy(emailError = "Invalid email", topicError = "Too long", isSendingFeedback = false), state)
    }
}
