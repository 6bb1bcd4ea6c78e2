package app.core.config

import co.touchlab.kermit.Severity

/** The lowest level the core logger writes, as its Kermit severity. */
enum class LogLevel(val severity: Severity) {
    VERBOSE(Severity.Verbose),
    DEBUG(Severity.Debug),
    INFO(Severity.Info),
    WARN(Severity.Warn),
    ERROR(Severity.Error),
}
