package se.lordatra.bstl

import android.app.Application
import android.content.Context
import app.callbacks.ImageLoaderFactory
import app.core.config.Environment
import app.core.config.Platform
import app.di.AppKoinLogger
import app.di.ContextModule
import app.di.CoreEnvironmentModule
import app.di.CoreLoggingModule
import app.di.CoreServicesModule
import app.core.config.LogLevel
import app.settings.Settings
import coil.ImageLoader
import coil.ImageLoaderFactory as CoilImageLoaderFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

class MainApplication : Application(), CoilImageLoaderFactory {
    /**
     * Starts Koin (its log through Kermit) with the modules in the build: the Android context (ContextModule), the environment's API layer
     * (CoreEnvironmentModule), the core services and logging (CoreServicesModule, CoreLoggingModule). The project's own start,
     * app.account.ActionHandler kind 4, takes over when that file is in the build.
     */
    override fun onCreate() {
        super.onCreate()
        // One start per process; a new Application (a new test under Robolectric) replaces the old container.
        stopKoin()
        startKoin {
            logger(AppKoinLogger(0))
            modules(modules(this@MainApplication))
        }
    }

    /** The monitoring settings the DI start registers (the Datadog credentials and environment). */
    val settings: Settings
        get() = Settings("DATADOG_CLIENT_TOKEN", "production", "release", null, packageName)

    /** Coil asks the application for the app's image loader. */
    override fun newImageLoader(): ImageLoader = ImageLoaderFactory(this).createImageLoader()

    companion object {
        fun modules(app: Application): List<Module> = listOf(
            Module().also { ContextModule(app, 1).invoke(it) },
            module {
                single { app.resources }
                single { app.getSharedPreferences("prefs", Context.MODE_PRIVATE) }
            },
            Module().also { CoreEnvironmentModule(false, null, Platform.ANDROID, Environment.valueOf("PRODUCTION")).invoke(it) },
            Module().also { CoreServicesModule(1).invoke(it) },
            Module().also { CoreLoggingModule(22, null, LogLevel.VERBOSE).invoke(it) },
        )
    }
}
