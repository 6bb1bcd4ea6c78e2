package se.lordatra.bstl

import android.content.Context
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import app.coroutines.CoroutineContextProvider
import app.logging.ErrorLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Restarts Koin with what the view models' base reads: the coroutine contexts, the resources and the logger. */
fun startTestKoin() {
    stopKoin()
    startKoin {
        modules(module {
            single { CoroutineContextProvider() }
            single<Resources> { ApplicationProvider.getApplicationContext<Context>().resources }
            single { ErrorLogger() }
        })
    }
}
