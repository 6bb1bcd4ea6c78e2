// Stands in for Datadog's InternalLogger.Companion (the SDK is not served): a = UNBOUND, the logger used before an SDK
// instance exists; it hands each message on to the Datadog internal-log stand-in, once for each target.
package G3

import internallogging.InternalLog
import logtargets.LogTarget

object b_2 {
    @JvmField
    val a: G2.l_2 = G2.l_2 { level, message, throwable, targets ->
        for (target in targets) InternalLog.INSTANCE.log(level, LogTarget.valueOf(target.name), message, throwable)
    }
}
