package app.session

import android.content.Context

/** What this device keeps of the signed-in session (preferences file "session_[version]"). */
class SessionStore(context: Context, version: Int) {
    private val preferences = context.getSharedPreferences("session_$version", Context.MODE_PRIVATE)

    /** Forgets the stored session. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
