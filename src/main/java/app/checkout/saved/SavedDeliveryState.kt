package app.checkout.saved

import java.util.Locale

/** The signed-in user's saved contact details. */
data class SavedDeliveryState(val name: String?, val phoneNumber: String?, val countryCode: String?, val locale: Locale?)
