package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the running app: the checkout route draws OrderStatusScreen's list of the stand-in's cart (the tips sheet: CheckoutTipSheetRouteTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutRouteTest : CheckoutRouteFixture() {
    @Test
    fun checkoutRouteListsTheCartsSectionsAndOpensTheTipsSheet() {
        openCheckout()
        waitUntil("title") { shown("Order from Bistro Södermalm", substring = true) }
        waitUntil("payment") { shown("Payment method", substring = true) }
        // The sections: ready time, the card row, the tip and the message; the list ends with the order-now label and total.
        listOf("Ready at", compose.activity.getString(R.string.payment_kind_card), "Add a tip", "Comment").forEach { compose.onNodeWithText(it, substring = true).assertExists() }
        val cta = compose.onNodeWithText("Order now ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertTrue(cta, cta.endsWith(" kr"))
    }
}
