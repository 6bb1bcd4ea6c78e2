package profile

/** The account details form's save action. */
interface AuthCallbacks {
    /** Saves the entered [name], [phoneNumber] and its [countryCode]. */
    fun onSaveDetails(name: String, phoneNumber: String, countryCode: String)
}
