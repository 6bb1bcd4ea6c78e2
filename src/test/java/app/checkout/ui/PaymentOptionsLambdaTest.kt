/*
 * Draws the payment options section with a card entry and a saved card, and checks that clicking
 * the saved card passes that exact SelectItem to the pick callback.
 */
package app.checkout.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.select.SelectItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** A click on a payment row of the checkout's payment options hands that option on. */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionsLambdaTest {
    @get:Rule val host = ComposeHost()

    @Test
    fun clickedPaymentRowIsPicked() {
        val picked = mutableListOf<CheckoutItem>()
        val options = listOf(SelectItem("CARD", "Card", false), SelectItem("k1", "Visa 1234", false))
        // Only the options and the pick callback matter here; the other arguments are null, false
        // flags, empty text and no-op lambdas.
        val section = PaymentOptionsLambda(options, { picked += it }, null, false, "", false, true, {}, {}, Modifier, {})
        host.compose.setContent { section() }
        // Substring matching finds the node even when its text holds more than the label.
        host.compose.onNodeWithText("Visa 1234", substring = true).performClick()
        assertEquals(listOf(options[1]), picked)
    }
}
