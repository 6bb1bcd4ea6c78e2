/*
 * Loads the catalogs of ModuleConfigurator kinds 10 to 13, plus a ContextModule that supplies the
 * application, on top of the test Koin and checks what they build. The download repository is a
 * single holding the application context, the order mapper is an OrderDtoMapper, and
 * LoginViewModel is built anew on each request. A second test shows that applying a kind to
 * anything but a Koin module throws.
 */
package app.modules

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ContextModule
import app.orders.OrderDtoMapper
import app.signin.LoginViewModel
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin

/** The module catalogs (ModuleConfigurator 10 to 13) load into Koin and build what they register. */
@RunWith(RobolectricTestRunner::class)
class ModuleCatalogsTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // Stops the context after each test, so the next startTestKoin starts from none.
        stopKoin()
    }

    @Test
    fun catalogsBuildTheirSinglesOnceAndViewModelsPerRequest() {
        startTestKoin()
        // The ContextModule is loaded alongside the catalogs because kind 13's repository needs
        // the context.
        loadKoinModules(
            listOf(module { ContextModule(application, 1).invoke(this) }) +
                listOf(10, 11, 12, 13).map { kind -> module { ModuleConfigurator(kind).invoke(this) } }
        )
        val koin = KoinPlatform.getKoin()
        // Kind 13's download repository, from kind 10's download manager and the context.
        val downloads = koin.get<app.data.download.DownloadRepository>()
        assertSame(application, downloads.context)
        // A second get returns the same repository, so it is registered as a single.
        assertSame(downloads, koin.get<app.data.download.DownloadRepository>())
        assertTrue(koin.get<app.data.order.OrderMapper>() is OrderDtoMapper)
        // Kind 12's view models are factories: each request builds a new one.
        val handle = SavedStateHandle(mapOf("email" to "a@b.se"))
        // parametersOf passes the SavedStateHandle the factory needs, and the two gets yield two
        // different view models.
        assertNotSame(koin.get<LoginViewModel> { parametersOf(handle) }, koin.get<LoginViewModel> { parametersOf(handle) })
    }

    @Test(expected = ClassCastException::class)
    fun aCatalogKindRefusesAnythingButAModule() {
        // Passing the application where a Module is expected throws the ClassCastException the
        // test declares.
        ModuleConfigurator(10).invoke(application)
    }
}
