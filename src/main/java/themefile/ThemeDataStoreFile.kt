/*
 * Holds the delegate and the property array behind one Context extension, so every context reads
 * the same theme DataStore.
 */
package themefile

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The theme's Preferences DataStore (file datastore/Casper.preferences_pb), one per process. */
object ThemeDataStoreFile {
    @JvmField
    val delegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "Casper")

    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(Context::themeDataStore)
}

/**
 * preferencesDataStore keeps a single instance for each name, so this property returns the same
 * store whichever Context it is read from.
 */
private val Context.themeDataStore: DataStore<Preferences> by ThemeDataStoreFile.delegate
