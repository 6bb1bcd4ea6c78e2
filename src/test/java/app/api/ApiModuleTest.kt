/*
 * Fills an empty Koin module through CoreEnvironmentModule for the PRODUCTION environment, with
 * the system property bstl.backend.production holding a local backend's base URL. It then checks
 * that repositories resolved from that container load places, menu articles and the start page
 * from this backend.
 */
package app.api

import app.core.config.Environment
import app.core.config.Platform
import app.data.place.PlaceRepository
import app.di.CoreEnvironmentModule
import app.menu.MenuRepository
import app.result.Outcome
import backend.BackendStandIn
import config.ConfigRepository
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import app.menu.model.Availability
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/** The DI start's environment module reaches the backend named by the environment's setting. */
class ApiModuleTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() {
        // The property is cleared so that no later test inherits this backend's URL.
        System.clearProperty("bstl.backend.production")
        backend.stop()
    }

    @Test
    fun productionEnvironmentUsesTheConfiguredBackend() = runBlocking {
        // The property is set before the module is filled in and before any repository is
        // resolved.
        System.setProperty("bstl.backend.production", backend.baseUrl)
        val module = Module(false)
        CoreEnvironmentModule(false, null, Platform.ANDROID, Environment.valueOf("PRODUCTION")).invoke(module)
        val koin = koinApplication { modules(module) }.koin

        val places = (koin.get<PlaceRepository>().getPlaces() as Outcome.Success).value
        assertEquals(listOf("p1", "p2"), places.map { it.id })
        val articles = (koin.get<MenuRepository>().getArticles("m1", DeliveryMethod.EAT_AT_RESTAURANT).first() as Outcome.Success).value
            .sections.flatMap { it.articles }
        // All four articles are flattened from every section, in section order; the last one is
        // disabled.
        assertEquals(listOf("a1", "a2", "a3", "a4"), articles.map { it.id })
        assertEquals(Availability.DISABLED, articles.last().availability)
        assertEquals("Welcome", (koin.get<ConfigRepository>().getStartPage() as Outcome.Success).value!!.strings.title)
    }
}
