package appconfig

import com.lordatra.bstl.core.dto.app.AppDto

/** The app's configuration as screens read it: the backend's app config and the allergy information. */
data class AppConfig(val allergyInfo: AllergyInfo, val app: AppDto? = null)

/** [details] is the allergy information page's address, when the app has one. */
data class AllergyInfo(val details: String?)
