/*
 * Builds an ErrorMessageResolver on the Robolectric application's resources, with an ErrorLogger
 * whose Kermit writer collects messages into a list. A mapped error such as a timeout gets its own
 * string resource and logs nothing. An Unknown error uses the API's own message, and null falls
 * back to the generic unknown-error string; each of these two writes one log line.
 */
package app.errors

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import api.ApiError
import app.logging.ErrorLogger
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import co.touchlab.kermit.loggerConfigInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lordatra.bstl.R

/** An API error becomes the user's message. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessageResolverTest {
    private val logged = mutableListOf<String>()
    private val writer = object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) { logged += message }
    }
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources
    private val resolver = ErrorMessageResolver(resources, ErrorLogger(Logger(loggerConfigInit(writer), "test")))

    @Test
    fun knownErrorGetsItsOwnText() {
        assertEquals(resources.getString(R.string.error_timeout), resolver.describeError(ApiError.TimeOut))
        assertTrue(logged.isEmpty())
    }

    @Test
    fun unmappedErrorFallsBackToApiMessageThenUnknownAndIsLogged() {
        assertEquals("Kitchen closed", resolver.describeError(ApiError.Unknown("Kitchen closed")))
        assertEquals(resources.getString(R.string.unknown_error), resolver.describeError(null))
        // One line comes from each unmapped call above: the Unknown error and the null.
        assertEquals(2, logged.size)
    }
}
