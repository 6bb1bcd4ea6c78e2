/*
 * Checks that DefinitionLambda(2, 5), used as a Koin definition, builds a DownloadRepository from
 * the Context and DownloadManager registered beside it. It also checks that invoking it on
 * something other than a Koin scope fails. startTestKoin starts the container, the extra module is
 * loaded on top, and Koin is stopped after each test.
 */
package app.di

import android.app.DownloadManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import data.DownloadRepository
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.startTestKoin

/** The DI definition bundle builds its objects from what the container holds. */
@RunWith(RobolectricTestRunner::class)
class DefinitionLambdaTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The repository built below must hold this very DownloadManager instance.
     */
    private val downloads = context.getSystemService(DownloadManager::class.java)!!

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun definitionFiveBuildsTheDownloadRepository() {
        startTestKoin()
        loadKoinModules(module {
            single<Context> { context }
            single<DownloadManager> { downloads }
            // The result is cast so that Koin registers the single under DownloadRepository.
            single { params -> DefinitionLambda(2, 5).invoke(this, params) as DownloadRepository }
        })
        val repository = KoinPlatform.getKoin().get<DownloadRepository>()
        assertSame(context, repository.context)
        assertSame(downloads, repository.downloadManager)
        assertSame(repository, KoinPlatform.getKoin().get<DownloadRepository>())
    }

    @Test(expected = ClassCastException::class)
    fun aScopeOfAnotherTypeIsRefused() {
        // Passing a Context where a Scope is expected makes invoke throw ClassCastException.
        DefinitionLambda(2, 5).invoke(context, parametersOf())
    }
}
