// Stands in for the Datadog SDK's internal logger (the Datadog Android SDK can't be had): writes to the Android log
// at the given priority (4 = info, 5 = warn, ...).
package internallogging

import android.util.Log
import logtargets.LogTarget

class InternalLog {
    fun log(level: Int, target: LogTarget, message: String, throwable: Throwable?) {
        Log.println(level, "Datadog", if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }

    companion object {
        @JvmField
        val INSTANCE = InternalLog()
    }
}
