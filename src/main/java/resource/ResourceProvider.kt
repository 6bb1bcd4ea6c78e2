package resource

import android.content.res.Resources
import app.checkout.ui.PhoneNumberHelper
import app.logging.ErrorLogger

/** Texts from the app's resources, and phone numbers in international form. */
class ResourceProvider(val resources: Resources, val errorLogger: ErrorLogger) : PhoneNumberHelper {
    /**
     * "0701234567" with "+46" gives "+46701234567": the trunk zero gives way to the country code. A number already
     * in international form ("+46 70 123 45 67") keeps its own code.
     */
    override fun formatNumber(phoneNumber: String, countryCodeWithPlus: String): String =
        if (phoneNumber.trim().startsWith("+")) "+" + phoneNumber.filter { it.isDigit() }
        else countryCodeWithPlus + phoneNumber.filter { it.isDigit() }.removePrefix("0")
}
