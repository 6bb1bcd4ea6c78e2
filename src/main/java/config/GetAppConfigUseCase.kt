package config

import app.result.Outcome
import appconfig.AllergyInfo
import appconfig.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.config.AppConfig as AccountConfig

/**
 * The app config from the backend, as screens read it; a failed load emits nothing. The backend's app
 * config names no allergy information page, so [AllergyInfo.details] is null until it does.
 */
class GetAppConfigUseCase(private val repository: ConfigRepository) {
    fun observe(): Flow<AppConfig> = flow {
        val config = repository.getAppConfig()
        if (config is Outcome.Success) emit(AppConfig(AllergyInfo(details = null), config.value))
    }

    /** The account screen's config, from [observe]. */
    fun appConfigFlow(): Flow<AccountConfig> = observe().map { it.accountConfig() }

    /** The app config; while it can't be loaded, tries again every [retryMillis] ms. */
    suspend operator fun invoke(retryMillis: Long = 2000): AppConfig {
        while (true) {
            val config = repository.getAppConfig()
            if (config is Outcome.Success) return AppConfig(AllergyInfo(details = null), config.value)
            delay(retryMillis)
        }
    }
}

/** The account (profile) screen's config: loyalty as the app enables it, no options, the legal links. */
fun AppConfig.accountConfig(): AccountConfig {
    val general = app?.features?.general
    return AccountConfig(
        AccountConfig.Loyalty(isVisible = general?.loyaltyEnabled == true, enabled = general?.loyaltyEnabled == true),
        emptyList(),
        AccountConfig.LegalLinks(app?.links?.privacy, app?.links?.terms),
    )
}
