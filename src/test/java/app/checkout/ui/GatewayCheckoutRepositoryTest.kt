/*
 * Runs GatewayCheckoutRepository against a local HTTP backend, with the real client, mappers and
 * gateway wired to its base URL. A campaign code reaches the cart only when a cart was created
 * first. safeCall turns the outcome into ApiResult, so the failing case returns Failure inside the
 * test instead of throwing out of it.
 */
package app.checkout.ui

import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import app.orders.ApiResult
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checkout's campaign code call against the backend stand-in. */
class GatewayCheckoutRepositoryTest {
    /**
     * Started at construction, once per test because JUnit builds a new instance for each test;
     * stopped in stop().
     */
    private val backend = BackendStandIn().start()
    private val gateway = PaymentGateway(CartApi(HttpClientProvider(NetworkConfig(backend.baseUrl))), DefaultCartMapper(DtoMapper()), DtoMapper())
    private val repository = GatewayCheckoutRepository(gateway)

    @After
    fun stop() = backend.stop()

    @Test
    fun campaignCodeReachesTheCart() = runBlocking {
        // Creates the cart first, because the second test shows that submitting without a cart
        // fails.
        gateway.createCart("p1", "m1", DeliveryMethod.EAT_AT_RESTAURANT)
        val result = repository.safeCall { repository.submitCampaignCode("SUMMER10") }
        assertTrue(result is ApiResult.Success)
        // deliveryInfoFlow holds the cart state after the call, so its campaign codes show what
        // the backend kept.
        assertEquals(listOf("SUMMER10"), gateway.deliveryInfoFlow.value!!.campaignCodes.map { it.code })
    }

    @Test
    fun campaignCodeWithoutCartIsAFailure() = runBlocking {
        // No createCart call here, so the submit is expected to come back as a Failure.
        assertTrue(repository.safeCall { repository.submitCampaignCode("SUMMER10") } is ApiResult.Failure)
    }
}
