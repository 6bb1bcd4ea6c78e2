/*
 * Saves the last chosen payment selection in SharedPreferences as one tilde-joined string, and
 * reads a saved login origin route from the same preferences. A null selection yields a null
 * value, and putString with null removes the key.
 */
package app.payments

import android.content.SharedPreferences
import app.checkout.OptionSelection
import app.checkout.PaymentMethod
import app.logging.ErrorLogger

class PaymentProviderStore(
    val logger: ErrorLogger,
    override val preferences: SharedPreferences
) : PaymentPreferences, storage.PreferencesStorage {

    override fun getLoginOriginRoute(): String? {
        return preferences.getString("KEY_LOGIN_ORIGIN_ROUTE", null)
    }

    override fun savePaymentProvider(selection: OptionSelection?) {
        // Stored as "providerId~methodType~selectedOptionId"
        val value: String? = selection?.let {
            val providerId = it.provider.id
            val method = it.method
            val type = method?.typeName()
            // Only SELECTABLE methods record an option id, taken from the first option marked
            // selected; if none is marked, the id is null.
            val id: String? = if (method == PaymentMethod.SELECTABLE) {
                it.options.firstOrNull { option -> option.selected }?.id()
            } else {
                null
            }

            "${providerId}~$type~${id?:""}".trim()
        }
        with(preferences.edit()) {
            putString("KEY_LAST_CHOSEN_PAYMENT_METHOD", value)
            logger.d("Put PaymentProvider: String=$value, PaymentMethod=$selection")
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            apply()
        }

    }
}
