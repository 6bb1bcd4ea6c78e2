package prefs

import android.content.SharedPreferences

/** Where the route sign-in was opened from is kept. */
interface LoginOriginRouteStore {
    fun getLoginOriginRoute(): String?
}

/** The origin route (and the login email) in the app's shared preferences. */
class SharedPreferencesLoginOriginRouteStore(override val preferences: SharedPreferences) : LoginOriginRouteStore, storage.PreferencesStorage {
    val sharedPreferences: SharedPreferences get() = preferences

    override fun getLoginOriginRoute(): String? = preferences.getString("KEY_LOGIN_ORIGIN_ROUTE", null)
}
