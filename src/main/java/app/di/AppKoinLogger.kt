package app.di

import co.touchlab.kermit.Logger as KermitLogger
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE

/** Koin's log written through Kermit under the tag "Koin", from INFO up. */
class AppKoinLogger(val kind: Int) : Logger(Level.INFO) {
    override fun display(level: Level, msg: MESSAGE) {
        val log = KermitLogger.withTag("Koin")
        when (level) {
            Level.DEBUG -> log.d(msg)
            Level.INFO -> log.i(msg)
            Level.WARNING -> log.w(msg)
            Level.ERROR -> log.e(msg)
            Level.NONE -> Unit
        }
    }
}
