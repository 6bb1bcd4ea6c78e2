package repositories

import androidx.datastore.core.DataStore

/** The app settings kept in app_settings.pb (Koin qualifier "appConfig"). */
class AppConfigRepository(val store: DataStore<*>)

/** The journey (place and menu) kept in journey.pb (Koin qualifier "journey"). */
class JourneyRepository(val store: DataStore<*>)

/** The offline-mode snapshot kept in offline_mode.pb (Koin qualifier "offlineMode"). */
class OfflineModeRepository(val store: DataStore<*>)
