package app.settings

/** The app settings single of the app module. */
interface AppSettings
