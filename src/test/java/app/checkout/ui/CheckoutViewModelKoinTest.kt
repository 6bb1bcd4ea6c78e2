package app.checkout.ui

import androidx.lifecycle.SavedStateHandle
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.awaitMain

/** J46/J47: the checkout view model resolves from the app's own Koin start and builds its state from the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelKoinTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("bstl.backend.production")
    }

    @Test
    fun checkoutOfTheCurrentCartLoadsFromTheBackend() {
        System.setProperty("bstl.backend.production", backend.baseUrl)
        val koin = GlobalContext.get()
        val gateway = koin.get<PaymentGateway>()
        runBlocking {
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        val vm = koin.get<CheckoutViewModel> { parametersOf(SavedStateHandle()) }
        awaitMain { vm.state.title == "Order from Bistro Södermalm" }
        // The cart's one payment method (card at the provider) is the one payment row.
        assertEquals(listOf("CARD"), vm.state.deliveryPillTypes.map { it.id })
        assertTrue(vm.state.availableTimeSlots.isNotEmpty())
    }

    @Test
    fun theCheckoutsPhoneRuleNeedsSevenToFifteenDigits() {
        val validator = GlobalContext.get().get<Validator>()
        assertTrue(validator.validatePhone("070-123 45 67", "+46"))
        assertEquals("0701234567", validator.normalize("070-123 45 67"))
        assertFalse(validator.validatePhone("12345", "+46"))
        assertFalse(validator.validatePhone("0701a34567", "+46"))
    }
}
