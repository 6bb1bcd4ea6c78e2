// Stands in for the Datadog SDK's core (the Datadog Android SDK, as the DI definitions build it, can't be had):
// it keeps what it was started with; monitoring data is neither collected nor sent.
package sdkcore

import android.content.Context
import datadogconfig.Credentials
import datadogconfig.SdkConfig

class SdkCore(val context: Context, val credentials: Credentials, val config: SdkConfig, val instanceId: String) {
    var initialized: Boolean = false
        private set

    fun initialize() {
        initialized = true
    }
}
