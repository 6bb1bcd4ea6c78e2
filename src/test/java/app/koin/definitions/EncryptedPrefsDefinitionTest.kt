/*
 * Resolves the SharedPreferences built by KoinDefinitions(11) from a freshly started Koin. It
 * checks that what is written through them reads back, while the backing enc_shared_prefs file
 * holds neither key names nor values in plain text. FakeAndroidKeyStore provides the
 * AndroidKeyStore provider: installing it lets the master key be created, and uninstalling it
 * makes construction fail. Koin is stopped and the provider removed after each test.
 */
package app.koin.definitions

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.security.KeyStoreException

// The encrypted shared preferences single (KoinDefinitions id 11).
@RunWith(RobolectricTestRunner::class)
class EncryptedPrefsDefinitionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Any running Koin is stopped first, so every call builds the preferences anew from definition
     * 11.
     */
    private fun resolve(): SharedPreferences = stopKoin().let { startKoin {
        androidContext(context)
        modules(module { single<SharedPreferences>(definition = KoinDefinitions(11)) })
    }.koin.get<SharedPreferences>() }

    @After
    fun tearDown() {
        stopKoin()
        FakeAndroidKeyStore.uninstall()
    }

    @Test
    fun valuesAreStoredEncryptedInEncSharedPrefsAndReadBack() {
        FakeAndroidKeyStore.install()
        // commit writes synchronously, so both values are stored before the second resolution
        // reads them.
        resolve().edit().putString("KEY_LOGIN_EMAIL", "anna@example.se").putBoolean("KEY_IS_FALLBACK_PAYMENT", true).commit()

        // the master key is made once; a second resolution reuses it and the stored keysets
        assertEquals(setOf("_androidx_security_master_key_"), FakeAndroidKeyStore.keys.keys)
        val prefs = resolve()
        assertEquals("anna@example.se", prefs.getString("KEY_LOGIN_EMAIL", null))
        assertTrue(prefs.getBoolean("KEY_IS_FALLBACK_PAYMENT", false))
        assertEquals(mapOf("KEY_LOGIN_EMAIL" to "anna@example.se", "KEY_IS_FALLBACK_PAYMENT" to true), prefs.all)

        // Opening the same file as plain SharedPreferences exposes the raw stored entries.
        val raw = context.getSharedPreferences("enc_shared_prefs", Context.MODE_PRIVATE).all
        assertTrue(raw.keys.containsAll(listOf(
            "__androidx_security_crypto_encrypted_prefs_key_keyset__",
            "__androidx_security_crypto_encrypted_prefs_value_keyset__",
        )))
        assertFalse(raw.toString().contains("KEY_LOGIN_EMAIL") || raw.toString().contains("anna@example.se"))
        // the deterministic name cipher maps a name to one stored key, so an update replaces the entry
        prefs.edit().putString("KEY_LOGIN_EMAIL", "bo@example.se").commit()
        // Two keyset entries plus two encrypted pairs make four; updating the email added no fifth
        // entry.
        assertEquals(4, context.getSharedPreferences("enc_shared_prefs", Context.MODE_PRIVATE).all.size)
    }

    @Test
    fun withoutTheAndroidKeyStoreNothingIsBuilt() {
        FakeAndroidKeyStore.uninstall()
        val error = assertThrows(Exception::class.java) { resolve() }
        // The KeyStoreException may be wrapped, so the whole cause chain is searched.
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is KeyStoreException })
    }
}
