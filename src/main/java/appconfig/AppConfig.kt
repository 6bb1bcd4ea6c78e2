package appconfig

/** The app's configuration as screens read it. */
data class AppConfig(val allergyInfo: AllergyInfo)

/** [details] is the allergy information page's address, when the app has one. */
data class AllergyInfo(val details: String?)
