package app.config

/** The app settings the profile reads: loyalty, the profile options and the legal links. */
data class AppConfig(val loyalty: Loyalty, val options: List<String>, val legalLinks: LegalLinks) {
    data class Loyalty(val isVisible: Boolean, val enabled: Boolean) {
        fun isAvailable(): Boolean = enabled
    }

    data class LegalLinks(val privacyUrl: String?, val termsUrl: String?)
}
