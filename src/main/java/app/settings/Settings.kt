package app.settings

import datadogconfig.Credentials
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app's monitoring settings: the Datadog client credentials and the environment it reports under. */
data class Settings(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String?,
)

/** Whether monitoring (Datadog) started. */
data class MonitoringSettings(val datadogInitialised: Boolean)

/** The monitoring definitions built from [settings]: [kind] 0 the Datadog credentials, 1 the environment. */
class SettingsDefinitions(@JvmField val settings: Settings, @JvmField val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        0 -> Credentials(settings.clientToken, settings.envName, settings.variant, settings.rumApplicationId, settings.serviceName)
        else -> J3.b_2(settings.envName, settings.variant)
    }
}
