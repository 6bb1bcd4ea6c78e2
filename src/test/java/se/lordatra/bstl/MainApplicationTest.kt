package se.lordatra.bstl

import app.account.AccountService
import app.account.ActionHandler
import app.core.config.Environment
import app.orders.OrderRepository
import app.user.UserRepository
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger as KermitLogger
import co.touchlab.kermit.Severity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application starts Koin through the project's own start (ActionHandler kind 4), loading every module catalog. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @After
    fun reset() = KermitLogger.setLogWriters(emptyList())

    @Test
    fun processStartLoadsTheModulesThroughTheProjectsStart() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        val lines = mutableListOf<String>()
        KermitLogger.setLogWriters(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) { lines += message }
        })
        // The start the application runs, run again with a log writer attached.
        stopKoin()
        startKoin { ActionHandler(app, 4).invoke(this) }
        assertTrue("BSTLCore started!" in lines)
        val koin = GlobalContext.get()
        // The environment's backend is read when the HTTP client is first built, not at the start.
        System.setProperty("bstl.backend.production", "http://localhost:1")
        assertSame(app, koin.get<android.content.Context>())
        assertEquals(Environment.valueOf("PRODUCTION"), koin.get<Environment>())
        koin.get<OrderRepository>()
        assertSame(koin.get<UserRepository>(), koin.get<UserRepository>())
        koin.get<AccountService>()
        System.clearProperty("bstl.backend.production")
    }
}
