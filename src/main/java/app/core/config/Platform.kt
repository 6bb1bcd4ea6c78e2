package app.core.config

/** The platform the app runs on. */
enum class Platform { ANDROID }
