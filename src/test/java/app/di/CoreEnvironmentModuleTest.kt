/*
 * Builds a standalone Koin application from an application Context plus the catalog that
 * CoreEnvironmentModule writes into an empty Module, then checks its bindings. It also checks how
 * the HTTP client's Json handles analytics events. No global Koin is started, so the container
 * lives only in this test instance.
 */
package app.di

import android.content.Context
import app.checkout.mapping.CartMapper
import app.checkout.mapping.DefaultCartMapper
import app.core.config.Environment
import app.core.config.Platform
import app.orders.OrderDtoMapper
import app.orders.OrderMapper
import app.orders.OrderRepository
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import com.lordatra.bstl.core.dto.telemetry.Param
import app.data.network.HttpClientProvider
import kotlinx.serialization.encodeToString
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The environment's module catalog binds the API layer's types; analytics events as the API layer writes them. */
@RunWith(RobolectricTestRunner::class)
class CoreEnvironmentModuleTest {
    /**
     * CoreEnvironmentModule is invoked on a fresh Module to fill it, and the base URL passed here
     * is the one NetworkConfig must report.
     */
    private val koin = koinApplication {
        modules(
            module { single<Context> { RuntimeEnvironment.getApplication() } },
            Module().also { CoreEnvironmentModule(false, "http://localhost:1", Platform.ANDROID, Environment.PRODUCTION).invoke(it) },
        )
    }.koin

    @Test
    fun catalogBindsInterfacesToTheirImplementationsOnce() {
        assertEquals("http://localhost:1", koin.get<NetworkConfig>().baseUrl)
        assertTrue(koin.get<OrderMapper>() is OrderDtoMapper)
        assertTrue(koin.get<CartMapper>() is DefaultCartMapper)
        // Two lookups returning the same object show that OrderRepository is registered as a
        // single.
        assertSame(koin.get<OrderRepository>(), koin.get<OrderRepository>())
    }

    @Test
    fun analyticsEventParamsAreTextAndItemsMayBeMissing() {
        // The Json comes from HttpClientProvider, so events are encoded with the same settings the
        // network layer uses.
        val json = koin.get<HttpClientProvider>().json
        // A parameter's value is written as the string "1", not a number.
        assertEquals("""{"eventName":"form_step","items":[{"key":"step","value":"1"}]}""",
            json.encodeToString(AnalyticsEventDto("form_step", listOf(Param("step", "1")))))
        // An event without an items field decodes with an empty list instead of failing.
        assertEquals(emptyList<Param>(), json.decodeFromString<AnalyticsEventDto>("""{"eventName":"open"}""").items)
    }
}
