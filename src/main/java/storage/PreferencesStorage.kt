package storage

import android.content.SharedPreferences

/** Anything that keeps its settings in shared preferences. */
interface PreferencesStorage {
    val preferences: SharedPreferences
}
