package app.data.local

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias PreferencesStore = app.data.prefs.UserPreferences
typealias SessionStore = app.session.SessionStore

/** The app's key-value storage on the device. */
class LocalStorage(override val preferences: android.content.SharedPreferences) : storage.PreferencesStorage
