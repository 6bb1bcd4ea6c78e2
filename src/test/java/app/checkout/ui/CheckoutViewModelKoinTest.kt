package app.checkout.ui

import androidx.lifecycle.SavedStateHandle
import app.checkout.mapping.PaymentGateway
import app.result.Outcome
import backend.BackendStandIn
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import android.os.Looper
import app.payments.PaymentProviderStore
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.After
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.awaitMain

/**
 * The checkout view model resolves from the app's own Koin start and builds its state from the stand-in's cart;
 * a checked checkout starts the card payment at the stand-in; the tips sheet's save reaches the view model.
 */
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

    /** The stand-in's cart with two of an article, and the checkout over it once loaded (events collected into [events]). */
    private fun checkoutOfACart(events: MutableList<Any?> = mutableListOf()): CheckoutViewModel {
        System.setProperty("bstl.backend.production", backend.baseUrl)
        val koin = GlobalContext.get()
        runBlocking {
            val gateway = koin.get<PaymentGateway>()
            assertTrue(gateway.createCart("p1", "m1", DeliveryMethod.PICKUP_AT_RESTAURANT) is Outcome.Success)
            assertTrue(gateway.addArticle("a1", 2) is Outcome.Success)
        }
        val vm = koin.get<CheckoutViewModel> { parametersOf(SavedStateHandle()) }
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events += it } }
        awaitMain { !vm.state.isLoading && vm.state.title != null }
        return vm
    }

    /** A guest who paid by card at the provider before picks a ready time: Continue makes the order and opens its payment page. */
    private fun checkoutStartedWithARememberedCard(events: MutableList<Any?>): CheckoutViewModel {
        GlobalContext.get().get<PaymentProviderStore>().preferences.edit().putString("KEY_LAST_CHOSEN_PAYMENT_METHOD", "reepay~CARD~k1").commit()
        val vm = checkoutOfACart(events)
        // The first ready time offered (out of opening hours the place takes pre-orders only).
        vm.selectDeliveryTime(vm.state.availableTimeSlots.first { it.id != "ASAP" })
        awaitMain { vm.scheduledTime != null }
        vm.validateCheckout()
        awaitMain { events.any { it is StartWebPayment } }
        return vm
    }

    @Test
    fun aCheckedCheckoutOpensThePaymentPageOfItsNewOrder() {
        val events = mutableListOf<Any?>()
        val vm = checkoutStartedWithARememberedCard(events)
        val orderId = vm.savedStateHandle.get<String>("KEY_ORDER_ID")!!
        assertEquals("${backend.baseUrl}pay/pay-$orderId", (events.first { it is StartWebPayment } as StartWebPayment).url)
    }

    @get:org.junit.Rule val host = se.lordatra.bstl.ComposeHost()

    @Test
    fun aTappedCardRowIsTheCheckoutsPaymentMethod() {
        GlobalContext.get().get<PaymentProviderStore>().preferences.edit().remove("KEY_LAST_CHOSEN_PAYMENT_METHOD").commit()
        val events = mutableListOf<Any?>()
        val vm = checkoutOfACart(events)
        assertEquals(null, vm.selectedPaymentProvider)
        val card = host.compose.activity.getString(R.string.payment_kind_card)
        assertEquals(listOf(card), vm.state.deliveryPillTypes.map { it.name })
        // The checkout screen's payment rows, over the same view model.
        host.compose.setContent { CheckoutScreen({}, {}, { _, _, _, _ -> }, {}, {}, {}, null, vm, androidx.compose.runtime.currentComposer, 0) }
        host.compose.onNodeWithText(card, substring = true).performScrollTo().performClick()
        assertEquals("reepay", vm.selectedPaymentProvider?.providerId)
        vm.selectDeliveryTime(vm.state.availableTimeSlots.first { it.id != "ASAP" })
        awaitMain { vm.scheduledTime != null }
        vm.validateCheckout()
        awaitMain { events.any { it is StartWebPayment } }
    }

    @Test
    fun aDeclinedCardLeavesTheOrderUnpaid() {
        val events = mutableListOf<Any?>()
        val vm = checkoutStartedWithARememberedCard(events)
        vm.handlePaymentResult(PaymentFailed(vm.savedStateHandle.get<String>("KEY_ORDER_ID")))
        // The order's status is asked for up to seven times, a poll delay apart.
        repeat(100) {
            if (vm.state.type != CheckoutState.Type.Cancelled) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
        }
        assertEquals(CheckoutState.Type.Cancelled, vm.state.type)
        assertFalse(events.any { it is GoToConfirmation })
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun theTipsSheetsSaveReachesTheCheckout() {
        val vm = checkoutOfACart()
        val sheets: SheetViewModel = vm
        // The custom tip typed: 250 kr is over the stand-in's 200 kr maximum, which the error names.
        sheets.updateTipInput("250")
        awaitMain { vm.state.tipErrorText?.contains("200") == true }
        vm.setLoading(true)
        // The save (SheetActionHandler kind 2) hides the sheet, then rechecks the tip and closes the sheet.
        val hidden = androidx.compose.material3.SheetState(true, androidx.compose.ui.unit.Density(1f), androidx.compose.material3.SheetValue.Hidden)
        SheetActionHandler(CoroutineScope(Dispatchers.Main), hidden, sheets, 2).invoke()
        awaitMain { !vm.state.isTipsSheetOpen && vm.state.tipErrorText == null }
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
