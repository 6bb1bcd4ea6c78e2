package app.data.remote

import app.result.Outcome
import com.lordatra.bstl.core.dto.app.AppFeaturesGeneralDto
import config.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/** The app's settings: the features the backend's app config turns on. */
data class RemoteSettings(val features: AppFeaturesGeneralDto)

/** Loads the settings from the app config and keeps the last ones loaded. */
class SettingsRepository(private val config: ConfigRepository) {
    private val settings = MutableStateFlow<RemoteSettings?>(null)

    /** The settings, loaded first when none are kept yet or [forceRefresh]; waits until some are loaded. */
    fun observeSettings(forceRefresh: Boolean = false): Flow<RemoteSettings> = flow {
        if (forceRefresh || settings.value == null) refresh()
        emitAll(settings.filterNotNull())
    }

    /** Reloads the settings; a failed load keeps the old ones. */
    suspend fun refresh() {
        val outcome = config.getAppConfig()
        if (outcome is Outcome.Success) settings.value = RemoteSettings(outcome.value.features.general)
    }
}
