package app.theme

/** The theme's Preferences DataStore (Koin qualifier "Casper"). */
typealias ThemeConfig = config.ThemeConfig
