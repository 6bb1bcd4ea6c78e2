package app.checkout.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import app.checkout.mapping.PaymentGateway
import app.offers.OfferState
import app.result.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the running app: the checkout lists the user's offers on the stand-in's cart (ScreenLambda kind 5); an
 * offer's switch turns it on on the cart (toggleItemSelection -> OfferSelectionAction) and the total drops by its
 * discount; an offer locked by another order can't be switched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CheckoutOffersRouteTest : CheckoutRouteFixture() {
    @Test
    fun theCheckoutListsTheUsersOffersAndASwitchTurnsOneOnOnTheCart() {
        openCheckout()
        waitUntil("offers") { shown("Free fries") && shown("Birthday burger") && compose.onAllNodesWithText("Order now ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val before = total()
        // The offers' switches in the stand-in's order: "Free fries", then "Birthday burger" (locked by another order).
        val switches = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
        switches.assertCountEquals(2)
        switches[1].assertIsNotEnabled()
        switches[0].performClick()
        waitUntil("offer discount") { total() != before }
        assertEquals(before - 3900, total())
        val offers = runBlocking { GlobalContext.get().get<PaymentGateway>().getOffers() } as Outcome.Success
        assertEquals(OfferState.ACTIVE, offers.value.first { it.id == "of1" }.status)
    }
}
