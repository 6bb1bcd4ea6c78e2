package resource

import android.content.res.Resources
import app.checkout.ui.PhoneNumberHelper
import app.logging.ErrorLogger

/** Texts from the app's resources, and phone numbers in international form. */
class ResourceProvider(val resources: Resources, val errorLogger: ErrorLogger) : PhoneNumberHelper {
    /** "0701234567" with "+46" gives "+46701234567": the trunk zero gives way to the country code. */
    override fun formatNumber(phoneNumber: String, countryCodeWithPlus: String): String =
        countryCodeWithPlus + phoneNumber.filter { it.isDigit() }.removePrefix("0")
}
