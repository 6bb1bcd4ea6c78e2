// Stands in for the Datadog SDK's configuration classes (the Datadog Android SDK, as the DI definitions build it,
// can't be had): per-feature settings (endpoint, plugins, event mappers), the core settings with the site, and the
// client credentials.
package datadogconfig

import datadog.Site

class LogsConfig(val endpointUrl: String, val plugins: List<Any>, val logsEventMapper: Any?)

class TracesConfig(val endpointUrl: String, val plugins: List<Any>, val spanEventMapper: Any?)

class CrashConfig(val endpointUrl: String, val plugins: List<Any>)

class RumConfig(val endpointUrl: String, val samplingRate: Float, val telemetrySampleRate: Float) {
    companion object {
        // copy with a default mask: a set bit keeps the config's own value for that parameter
        @JvmStatic
        fun copyWithEndpoint(config: RumConfig, endpointUrl: String, samplingRate: Float, telemetrySampleRate: Float, mask: Int): RumConfig =
            RumConfig(
                if (mask and 1 != 0) config.endpointUrl else endpointUrl,
                if (mask and 2 != 0) config.samplingRate else samplingRate,
                if (mask and 4 != 0) config.telemetrySampleRate else telemetrySampleRate,
            )
    }
}

class CoreConfig(val site: Site) {
    companion object {
        // the compiled copy call: the two int arguments are options this stand-in does not model; a given site wins
        @JvmStatic
        fun copyWith(config: CoreConfig, first: Int, second: Int, site: Site?, mask: Int): CoreConfig =
            CoreConfig(site ?: config.site)
    }
}

class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String?,
)

class SdkConfig(
    val coreConfig: CoreConfig,
    val logsConfig: LogsConfig?,
    val tracesConfig: TracesConfig?,
    val crashConfig: CrashConfig?,
    val rumConfig: RumConfig?,
    val additionalConfig: Map<String, Any>,
) {
    companion object {
        @JvmField
        val DEFAULT_CORE = CoreConfig(Site.US1)

        @JvmField
        val DEFAULT_LOGS = LogsConfig(Site.US1.endpointUrl, emptyList(), null)

        @JvmField
        val DEFAULT_TRACES = TracesConfig(Site.US1.endpointUrl, emptyList(), null)

        @JvmField
        val DEFAULT_CRASH = CrashConfig(Site.US1.endpointUrl, emptyList())

        @JvmField
        val DEFAULT_RUM = RumConfig(Site.US1.endpointUrl, 100f, 20f)
    }
}
