package se.lordatra.bstl

import android.app.Application
import android.content.Context
import app.account.AccountService
import app.account.UserAccountService
import app.callbacks.ImageLoaderFactory
import app.coroutines.CoroutineContextProvider
import app.core.config.Environment
import app.core.config.Platform
import app.data.prefs.UserPreferences
import app.data.remote.SettingsRepository
import app.data.remote.VersionRepository
import app.di.AppKoinLogger
import app.di.ContextModule
import app.di.CoreEnvironmentModule
import app.links.UrlMatcher
import app.logging.ErrorLogger
import app.network.AndroidConnectivityProvider
import app.network.ConnectivityProvider
import app.settings.Settings
import app.user.UserRepository
import account.UpdatesProvider
import coil.ImageLoader
import config.GetAppConfigUseCase
import domain.ResultMapper
import startpage.Resources
import startpage.StartPageViewModel
import coil.ImageLoaderFactory as CoilImageLoaderFactory
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

class MainApplication : Application(), CoilImageLoaderFactory {
    /**
     * Starts Koin (its log through Kermit) with the modules in the build: the Android context (ContextModule), the environment's API layer
     * (CoreEnvironmentModule) and what the main activity needs. The project's own start,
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
                single { CoroutineContextProvider() }
                single { ErrorLogger() }
                single { app.getSharedPreferences("prefs", Context.MODE_PRIVATE) }
            },
            Module().also { CoreEnvironmentModule(false, null, Platform.ANDROID, Environment.valueOf("PRODUCTION")).invoke(it) },
            module {
                single { UserRepository(get()) { FirebaseAuth.getInstance().currentUser?.uid } }
                single<AccountService> { UserAccountService(get()) }
                single { VersionRepository(get()) }
                single { SettingsRepository(get()) }
                single { UserPreferences(get()) }
                single<ConnectivityProvider> { AndroidConnectivityProvider(get()) }
                single { UrlMatcher() }
                factory { StartPageViewModel(get(), get(), ResultMapper(get()), Resources(), GetAppConfigUseCase(get()), UpdatesProvider(get())) }
            },
        )
    }
}
