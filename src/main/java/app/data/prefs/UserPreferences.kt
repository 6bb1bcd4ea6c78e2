package app.data.prefs

import android.content.SharedPreferences

/** The user's app preferences, kept in [preferences]. */
class UserPreferences(val preferences: SharedPreferences)
