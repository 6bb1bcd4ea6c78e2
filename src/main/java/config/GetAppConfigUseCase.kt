package config

import appconfig.AllergyInfo
import appconfig.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The app's configuration as screens read it. The backend's app configuration (ConfigRepository) names
 * no allergy information page, so [AllergyInfo.details] is null until it does.
 */
class GetAppConfigUseCase {
    fun observe(): Flow<AppConfig> = flowOf(AppConfig(AllergyInfo(details = null)))
}
