/*
 * Checks what PaymentProviderStore leaves in shared preferences: saving a selection writes one
 * tilde-joined string under KEY_LAST_CHOSEN_PAYMENT_METHOD, and saving null removes the key.
 */
package app.payments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.checkout.OptionSelection
import app.checkout.PaymentMethod
import app.logging.ErrorLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentProviderStoreTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("payments", Context.MODE_PRIVATE)
    private val store = PaymentProviderStore(ErrorLogger(), prefs)

    /**
     * Builds two options, k0 and k1, and marks only the one whose id equals selected as chosen, so
     * null marks neither.
     */
    private fun cards(selected: String?) = OptionSelection(
        OptionSelection.Provider("reepay"), PaymentMethod.SELECTABLE,
        listOf("k0", "k1").map { OptionSelection.Option(it, it == selected) }
    )

    @Test
    fun remembersTheChosenStoredCard() {
        store.savePaymentProvider(cards("k1"))
        // The expected value is the provider name, then CARD for the SELECTABLE method, then the
        // chosen option's id, joined by ~.
        assertEquals("reepay~CARD~k1", prefs.getString("KEY_LAST_CHOSEN_PAYMENT_METHOD", null))
    }

    @Test
    fun noSelectionForgetsTheLastChoice() {
        store.savePaymentProvider(cards("k1"))
        // The null save must remove the key written just before rather than store an empty value,
        // because contains() is what is checked.
        store.savePaymentProvider(null)
        assertFalse(prefs.contains("KEY_LAST_CHOSEN_PAYMENT_METHOD"))
    }
}
