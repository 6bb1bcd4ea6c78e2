// Stands in for androidx.datastore's Preferences.Key constructor (internal) as R8 left it: a key by name.
package prefkeys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

@Suppress("UNCHECKED_CAST")
fun PreferencesKey(name: String): Preferences.Key<Any> = stringPreferencesKey(name) as Preferences.Key<Any>
