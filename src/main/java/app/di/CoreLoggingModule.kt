package app.di

import app.core.config.LogLevel
import co.touchlab.kermit.Logger as KermitLogger
import org.koin.core.module.Module

/**
 * The core's logging: the app's Kermit log writes from [logLevel] up, and the core logger (tag
 * [tag], else "BSTL") is a single.
 */
class CoreLoggingModule(@JvmField val kind: Int, @JvmField val tag: String?, @JvmField val logLevel: LogLevel) : (Module) -> Unit {
    override fun invoke(module: Module) {
        KermitLogger.setMinSeverity(logLevel.severity)
        module.single { KermitLogger.withTag(tag ?: "BSTL") }
    }
}
