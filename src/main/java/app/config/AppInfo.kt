package app.config

/** The app as messages name it. */
data class AppInfo(val name: String)
