/*
 * Calls CartResultEmitter's emit while the gateway has no cart and again after creating one,
 * recording what it forwards. The backend and gateway are field initializers, so each test
 * instance starts its own server and stops it after the test.
 */
package app.checkout.mapping

import app.data.cart.CartApi
import app.data.network.HttpClientProvider
import app.mapper.DtoMapper
import backend.BackendStandIn
import cart.DeliveryInfo
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart stream emits null while there is no cart, and the fetched cart once there is one. */
class CartResultEmitterTest {
    private val backend = BackendStandIn().start()
    private val gateway = PaymentGateway(CartApi(HttpClientProvider(NetworkConfig(backend.baseUrl))), DefaultCartMapper(DtoMapper()), DtoMapper())
    private val emitted = mutableListOf<DeliveryInfo?>()
    /**
     * The FlowCollector appends each forwarded value, so emitted keeps them in call order.
     */
    private val emitter = CartResultEmitter(FlowCollector { emitted += it }, gateway)

    @After
    fun stop() = backend.stop()

    @Test
    fun noCartEmitsNullThenTheFetchedCart() = runBlocking {
        // Both calls pass null; only the gateway's cart differs between them, and so does the
        // forwarded value.
        emitter.emit(null)
        gateway.createCart("p2", "m2", DeliveryMethod.PICKUP_AT_RESTAURANT)
        emitter.emit(null)
        assertEquals(null, emitted[0])
        assertEquals("m2", emitted[1]!!.menuId)
    }
}
