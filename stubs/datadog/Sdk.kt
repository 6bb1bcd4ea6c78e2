// Stands in for the Datadog SDK's entry point (the Datadog Android SDK, as the DI definitions build it, can't be had):
// the initialized flag and the running SDK instance.
package datadog

import java.util.concurrent.atomic.AtomicBoolean
import sdkcore.SdkCore

object Sdk {
    @JvmField
    val INITIALIZED = AtomicBoolean(false)

    @JvmStatic
    var instance: SdkCore? = null
}
