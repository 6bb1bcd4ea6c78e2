package app.checkout.ui

import Fc.ReepayResult
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentActivity
import se.lordatra.bstl.presentation.screen.checkout.payment.PaymentFallbackActivity

/**
 * From the running app: a guest's taps on the checkout (a ready time, the card, Order now) make the
 * order and open its card payment page (a guest's wrong email stops it) (the in-app one: Robolectric has no Custom Tabs provider); once the provider
 * has accepted the payment, the confirmation shows the paid order. A wrong campaign code shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutPaymentRouteTest : CheckoutRouteFixture() {
    @Test
    fun aGuestsReadyTimeCardAndOrderNowOpenThePaymentPageAndThePaidOrdersConfirmation() = inDeviceZone("America/New_York") {
        openCheckout()
        // The card row's pill reads its label from the strings (not the wire id CARD).
        val card = compose.activity.getString(R.string.payment_kind_card)
        waitUntil("checkout") { shown(card) && shown("Order now ", substring = true) }
        // The second ready time offered (a slot "hh:mm"), then the card row.
        val slots = compose.onAllNodes(textMatching(Regex("\\d\\d:\\d\\d")))
        val slot = slots[1].fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        slots[1].performClick()
        waitForText("Ready at $slot")
        compose.onNodeWithText(card).performScrollTo().performClick()
        compose.onNodeWithText("Order now ", substring = true).performScrollTo().performClick()
        val app = shadowOf(compose.activity)
        waitUntil("payment page") { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(PaymentFallbackActivity::class.java.name, started.component?.className)
        val url = started.getStringExtra(PaymentActivity.URL)!!
        val orderId = url.substringAfterLast("/pay-")
        assertEquals("${backend.baseUrl}pay/pay-$orderId", url)
        // The provider accepts the payment and the payment page hands back its result.
        backend.acceptPayment(orderId)
        compose.runOnUiThread {
            app.receiveResult(started, Activity.RESULT_OK, Intent().putExtra("RESULT", ReepayResult.Accepted("pay-$orderId", orderId, "guest")))
        }
        waitUntil("confirmation") { currentRoute == "confirmation_route" }
        onNavController { assertEquals(orderId, it.currentBackStackEntry?.arguments?.getString("orderId")) }
        waitUntil("the confirmation's screen") { shown("Show order") && !shown("Order now ", substring = true) }
        // The paid order's number and its ready time: the tapped slot, as the checkout showed it (both in the place's zone, not the device's).
        compose.onAllNodes(textMatching(Regex("Order \\d+"))).assertCountEquals(1)
        compose.onAllNodes(textMatching(Regex("Ready at $slot"))).assertCountEquals(1)
    }

    @Test
    fun aWrongCampaignCodeShowsItsError() {
        openCheckout()
        // The whole list, down to the comment, before the fields are counted.
        waitUntil("checkout") { shown(compose.activity.getString(R.string.payment_kind_card)) && shown("Discount code") && shown(compose.activity.getString(R.string.comment_label)) }
        // The text fields: the guest's email and phone, the code, the comment.
        val code = compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 2] }
        code.performScrollTo().performTextInput("FREEFOOD")
        compose.onNodeWithText("Apply").performScrollTo().performClick()
        // The stand-in keeps the unknown code on the cart as invalid; the cart's code error shows under the field.
        waitForText("Something went wrong.")
        compose.onNodeWithText("Apply").assertExists()
    }

    @Test
    fun aGuestsWrongEmailStopsOrderNow() {
        openCheckout()
        val card = compose.activity.getString(R.string.payment_kind_card)
        waitUntil("checkout") { shown(card) && shown("Order now ", substring = true) }
        // The stand-in's app config lets guests order by email: the guest's contact rows show first.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("not-an-email")
        compose.onAllNodes(textMatching(Regex("\\d\\d:\\d\\d")))[0].performClick()
        compose.onNodeWithText(card).performScrollTo().performClick()
        compose.onNodeWithText("Order now ", substring = true).performScrollTo().performClick()
        waitForText("This amount cannot be paid now.")
        assertEquals(null, shadowOf(compose.activity).peekNextStartedActivity())
    }

    /** Runs [block] with the device in [zone], another than the place's, then gives the device its zone back. */
    private fun inDeviceZone(zone: String, block: () -> Unit) {
        val device = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
        try { block() } finally { java.util.TimeZone.setDefault(device) }
    }

    private fun textMatching(regex: Regex) = SemanticsMatcher("text $regex") { node ->
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.matches(regex) == true
    }
}
