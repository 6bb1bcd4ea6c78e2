/*
 * Creates a cart on a BackendStandIn through PaymentGateway, adds an article with an extra and an
 * option, and submits a campaign code. It then maps the returned cart row and discount with
 * mapArticle and mapDiscount. The backend starts when the test class is built and is stopped after
 * the test.
 */
package app.ui.receipt

import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.result.Outcome
import backend.BackendStandIn
import cart.DeliveryInfo
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Receipt lines of a cart from the backend stand-in. */
class ReceiptMappingTest {
    private val backend = BackendStandIn().start()
    private val cart = PaymentGateway(CartApi(HttpClientProvider(NetworkConfig(backend.baseUrl))), DefaultCartMapper(DtoMapper()), DtoMapper())

    @After
    fun stop() = backend.stop()

    /**
     * Casts to Success and unwraps; any other Outcome ends the test with ClassCastException.
     */
    private fun Outcome<DeliveryInfo>.info() = (this as Outcome.Success).value

    @Test
    fun rowsAddOnsAndDiscountsAreFormatted() = runBlocking {
        cart.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT)
        // Two cheeseburgers, single (free) with bacon 15.00 each
        val row = cart.addArticle("a1", 2, extras = listOf("x1"), options = listOf("o1")).info().cartItems.single()
        // Two items give 288.00 kr, and bacon at 15.00 each gives 2 x Bacon at 30.00 kr. With
        // hideZero true the same total reads 288 kr, so a zero fraction is dropped.
        val article = mapArticle(row, hideZero = false)
        assertEquals("288.00 kr", article.price)
        assertEquals(listOf("2 x Single", "2 x Bacon (30.00 kr)"), article.addons)
        assertEquals("288 kr", mapArticle(row, hideZero = true).price)

        val discount = cart.submitCampaignCode("SUMMER10").info().campaignDiscounts.single()
        // SUMMER10 gives -28.80 kr, a tenth of 288.00, with the code shown in parentheses after
        // the campaign name.
        assertEquals(Discount("Summer campaign", "-28.80 kr", "(SUMMER10)"), mapDiscount(discount, hideZero = true))
    }
}
