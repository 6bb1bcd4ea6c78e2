package app.api

import app.checkout.mapping.DefaultCartMapper
import app.checkout.mapping.PaymentGateway
import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.data.place.PlaceRepository
import app.mapper.DtoMapper
import app.model.ApiError
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend's error answers reach the app as failures with the app's error codes. */
class ApiErrorTest {
    private val backend = BackendStandIn().start()
    private val client = HttpClientProvider(NetworkConfig(backend.baseUrl))

    @After
    fun stop() = backend.stop()

    private fun Outcome<*>.code() = (this as Outcome.Failure).error.code

    @Test
    fun unknownCodeTooHighTipAndUnknownPlaceFail() = runBlocking {
        val cart = PaymentGateway(CartApi(client), DefaultCartMapper(DtoMapper()), DtoMapper())
        cart.createCart("p2", "m2", DeliveryMethod.PICKUP_AT_RESTAURANT)
        cart.addArticle("c1", 2)

        // An unknown code stays on the cart as an invalid one, without a discount.
        assertEquals(ApiError.CAMPAIGN_CODE_INVALID, (cart.submitCampaignCode("FREEFOOD") as Outcome.Success).value.campaignCodes.single().invalidReason)
        assertEquals(ApiError.TIP_TOO_HIGH, cart.setTip(1_000_000).code())
        // The cart the app holds is the last one the backend accepted.
        assertEquals(false, cart.deliveryInfoFlow.value!!.campaignCodes.single().isValid)
        assertEquals(8400, cart.deliveryInfoFlow.value!!.totalPrice.value)

        assertEquals(ApiError.ENTITY_NOT_FOUND, PlaceRepository(client).getPlace("nowhere").code())
    }

    @Test
    fun noBackendIsANetworkError() = runBlocking {
        backend.stop()
        assertEquals(ApiError.NETWORK_ERROR, PlaceRepository(client).getPlaces().code())
    }
}
