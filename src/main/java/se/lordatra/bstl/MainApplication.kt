package se.lordatra.bstl

import android.app.Application
import app.account.ActionHandler
import app.callbacks.ImageLoaderFactory
import app.settings.Settings
import coil.ImageLoader
import com.google.firebase.FirebaseApp
import coil.ImageLoaderFactory as CoilImageLoaderFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

open class MainApplication : Application(), CoilImageLoaderFactory {
    /**
     * Starts Koin through the project's own start (ActionHandler kind 4): its logger, the Android
     * context, the module catalogs, the environment's API layer, the core services and logging.
     */
    override fun onCreate() {
        super.onCreate()
        // The default Firebase app (for Crashlytics) from the google-services resource values, as FirebaseInitProvider does.
        FirebaseApp.initializeApp(this)
        // One start per process; a new Application (a new test under Robolectric) replaces the old container.
        stopKoin()
        startKoin { ActionHandler(this@MainApplication, 4).invoke(this) }
    }

    /** The monitoring settings the DI start registers (the Datadog credentials and environment). */
    val settings: Settings
        get() = Settings("DATADOG_CLIENT_TOKEN", "production", "release", null, packageName)

    /** Coil asks the application for the app's image loader. */
    override fun newImageLoader(): ImageLoader = ImageLoaderFactory(this).createImageLoader()
}
