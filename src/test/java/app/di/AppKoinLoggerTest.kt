/*
 * Replaces Kermit's global log writers with one that records each line as severity, tag and
 * message, then sends messages at three levels through a Koin application whose logger is
 * AppKoinLogger. The writers are reset to none after the test so later tests do not write into
 * this list.
 */
package app.di

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger as KermitLogger
import co.touchlab.kermit.Severity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

/** Koin's own log goes through Kermit under the tag "Koin", from INFO up. */
class AppKoinLoggerTest {
    private val lines = mutableListOf<String>()

    @After
    fun reset() = KermitLogger.setLogWriters(emptyList())

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @Test
    fun koinInfoAndErrorsReachKermitDebugDoesNot() {
        KermitLogger.setLogWriters(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) { lines += "$severity $tag $message" }
        })
        val koin = koinApplication { logger(AppKoinLogger(0)) }.koin
        koin.logger.log(Level.DEBUG, "hidden")
        koin.logger.log(Level.INFO, "started")
        koin.logger.log(Level.ERROR, "broken")
        // The filter drops any other lines Koin writes while starting and keeps only the three
        // test messages; the DEBUG one must be absent.
        assertEquals(listOf("Info Koin started", "Error Koin broken"), lines.filter { "hidden" in it || "started" in it || "broken" in it })
    }
}
