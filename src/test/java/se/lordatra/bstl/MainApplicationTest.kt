package se.lordatra.bstl

import app.account.AccountService
import app.core.config.Environment
import app.orders.OrderRepository
import app.user.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: the application starts Koin when the process starts, and the start's definitions resolve. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun processStartLoadsTheModules() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // The environment's backend is read when the HTTP client is first built, not at the start.
        System.setProperty("bstl.backend.production", "http://localhost:1")
        assertEquals(MainApplication::class.java, app.javaClass)
        assertSame(app, koin.get<android.content.Context>())
        assertEquals(Environment.PRODUCTION, koin.get<Environment>())
        koin.get<OrderRepository>()
        assertSame(koin.get<UserRepository>(), koin.get<UserRepository>())
        koin.get<AccountService>()
        System.clearProperty("bstl.backend.production")
    }
}
