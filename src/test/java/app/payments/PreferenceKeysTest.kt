/*
 * Reads and writes the preferences directly around two stores, so these tests break if a key
 * string changes.
 */
package app.payments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.checkout.OptionSelection
import app.logging.ErrorLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.SharedPreferencesLoginOriginRouteStore

/** The shared-preference keys the stores write and read. */
@RunWith(RobolectricTestRunner::class)
class PreferenceKeysTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("keys", Context.MODE_PRIVATE)
    private val store = PaymentProviderStore(ErrorLogger(), prefs)

    @Test
    fun aProviderWithoutMethodIsKeptWithNullMethodAndTheOriginRouteIsSharedByBothStores() {
        store.savePaymentProvider(OptionSelection(OptionSelection.Provider("swish"), null, emptyList()))
        // Trace: provider name, ~, the null method printed as the text null, ~, then an empty
        // option id, so the value ends in ~.
        assertEquals("swish~null~", prefs.getString("KEY_LAST_CHOSEN_PAYMENT_METHOD", null))

        // apply() updates the in-memory values at once, so both reads see the route without
        // waiting for the disk write, and both stores read the same key from this one file.
        prefs.edit().putString("KEY_LOGIN_ORIGIN_ROUTE", "cart_route").apply()
        assertEquals("cart_route", store.getLoginOriginRoute())
        assertEquals("cart_route", SharedPreferencesLoginOriginRouteStore(prefs).getLoginOriginRoute())
    }
}
