package preferences

/** The app's stored preferences: the login origin route store. */
typealias AppPreferences = prefs.LoginOriginRouteStore
