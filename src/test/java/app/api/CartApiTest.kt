/*
 * Drives PaymentGateway over CartApi and the HTTP client against a backend started for each test.
 * One cart goes through added rows, a quantity change, a campaign code, a tip and offers, and the
 * totals are checked in hundredths of SEK after each step. Every step also publishes the latest
 * cart on deliveryInfoFlow.
 */
package app.api

import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.model.Currency
import app.model.Money
import app.offers.OfferState
import app.offers.OfferStatus
import app.result.Outcome
import backend.BackendStandIn
import cart.DeliveryInfo
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.CardMethod
import payment.PaymentProviderKind

/** A cart through the API layer against the backend stand-in. */
class CartApiTest {
    private val backend = BackendStandIn().start()
    private val cart = PaymentGateway(CartApi(HttpClientProvider(NetworkConfig(backend.baseUrl))), DefaultCartMapper(DtoMapper()), DtoMapper())

    @After
    fun stop() = backend.stop()

    /**
     * A Failure outcome makes this cast throw, which fails the test at that step.
     */
    private fun Outcome<DeliveryInfo>.info() = (this as Outcome.Success).value

    @Test
    fun rowsQuantityCodeAndTipChangeTheTotal() = runBlocking {
        val empty = cart.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT).info()
        // The new, empty cart offers exactly one pair of payment provider and method.
        assertEquals(listOf(PaymentProviderKind.Reepay to CardMethod), empty.availablePaymentMethods.map { it.provider to it.method })
        // Cheeseburger 129.00 with bacon 15.00, and fries 39.00
        cart.addArticle("a1", 1, extras = listOf("x1"))
        // The fries row is picked by article id, because its itemId is assigned by the backend.
        val fries = cart.addArticle("a3", 1).info().cartItems.single { it.articleDetails.articleId == "a3" }
        // The quantity is set to 3 rather than increased by 3.
        val three = cart.updateQuantity(fries.itemId, 3).info()
        assertEquals(listOf(1, 3), three.cartItems.map { it.amountInCart })
        // The burger row is 12900 + 1500 = 14400, and the fries add 3 × 3900 = 11700, so the total
        // is 26100.
        assertEquals(Money(14400 + 3 * 3900, Currency.SEK), three.totalPrice)

        val coded = cart.submitCampaignCode("SUMMER10").info()
        // The code takes 10% off: 26100 − 2610 = 23490.
        assertEquals(Money(26100 - 2610, Currency.SEK), coded.totalPrice)
        assertEquals(Money(2610, Currency.SEK), coded.campaignDiscounts.single().discountAmount)
        assertEquals(true, coded.campaignCodes.single().isValid)

        val tipped = cart.setTip(1000).info()
        // The tip is added on top of the total but left out of totalPriceExclTip: 23490 + 1000 =
        // 24490.
        assertEquals(Money(23490 + 1000, Currency.SEK), tipped.totalPrice)
        assertEquals(Money(23490, Currency.SEK), tipped.totalPriceExclTip)
        assertEquals(tipped, cart.deliveryInfoFlow.value)

        // An offer takes its amount off; one locked by another order stays locked.
        val offers = (cart.setUserOffer("of1", OfferState.ACTIVE) as Outcome.Success).value
        // setUserOffer answers with the state of every offer, not only the one that was set.
        assertEquals(listOf(OfferStatus("of1", OfferState.ACTIVE), OfferStatus("of2", OfferState.LOCKED_BY_OTHER)), offers)
        // Activating of1 takes 3900 off the tipped total: 24490 − 3900 = 20590.
        assertEquals(Money(24490 - 3900, Currency.SEK), cart.deliveryInfoFlow.value!!.totalPrice)
        assertEquals(OfferState.LOCKED_BY_OTHER, (cart.setUserOffer("of2", OfferState.ACTIVE) as Outcome.Success).value.last().state)
    }
}
