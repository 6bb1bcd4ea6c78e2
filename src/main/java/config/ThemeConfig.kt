package config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The theme's Preferences DataStore (Koin qualifier "Casper"), which the theme stores read and write. */
typealias ThemeConfig = DataStore<Preferences>
