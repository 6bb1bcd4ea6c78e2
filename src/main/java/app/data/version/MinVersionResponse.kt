package app.data.version

/** The app version the backend requires on this platform, and where to get it. */
data class MinVersionResponse(val appVersion: AppVersion)

data class AppVersion(val version: String, val storeUrl: String?)
