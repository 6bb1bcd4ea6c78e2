// Stands in for androidx.security's EncryptedSharedPreferences (security-crypto reaches Tink only at run time, so it
// can't be built against here) and MasterKeys' key-generation lock: preference names are encrypted with the
// deterministic AEAD (AES256-SIV) and values with the AEAD (AES256-GCM, the encrypted name as associated data), both
// Base64 in the underlying file, values in security-crypto's layout (type id, then the value). Names are encrypted
// without associated data (security-crypto uses the file name, which this constructor is not given).
package securedprefs

import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.concurrent.CopyOnWriteArrayList

object MasterKeyLock {
    @JvmField val LOCK = Any()
}

class EncryptedPrefs(
    private val prefs: SharedPreferences, private val aead: Aead, private val daead: DeterministicAead,
) : SharedPreferences {
    private val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    private fun encryptKey(key: String?): String {
        val name = key ?: NULL_VALUE
        if (name in KEYSETS) throw SecurityException("$name is a reserved key for the encryption keyset.")
        return Base64.encodeToString(daead.encryptDeterministically(name.toByteArray(), ByteArray(0)), Base64.NO_WRAP)
    }

    private fun decryptKey(encrypted: String): String? =
        String(daead.decryptDeterministically(Base64.decode(encrypted, Base64.DEFAULT), ByteArray(0))).takeIf { it != NULL_VALUE }

    private fun decryptValue(encryptedKey: String, stored: String): Any? {
        val data = DataInputStream(aead.decrypt(Base64.decode(stored, Base64.DEFAULT), encryptedKey.toByteArray()).inputStream())
        fun text() = String(ByteArray(data.readInt()).also { data.readFully(it) })
        return when (data.readInt()) {
            0 -> text().takeIf { it != NULL_VALUE }
            1 -> buildSet { while (data.available() > 0) add(text()) }.takeIf { it != setOf(NULL_VALUE) }
            2 -> data.readInt()
            3 -> data.readLong()
            4 -> data.readFloat()
            else -> data.readByte() != 0.toByte()
        }
    }

    private fun read(key: String?): Any? {
        val encryptedKey = encryptKey(key)
        return prefs.getString(encryptedKey, null)?.let { decryptValue(encryptedKey, it) }
    }

    override fun getAll(): Map<String, *> = prefs.all.filterKeys { it !in KEYSETS }
        .mapNotNull { (k, v) -> decryptKey(k)?.let { it to decryptValue(k, v as String) } }.toMap()

    override fun getString(key: String?, defValue: String?): String? = read(key) as? String ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? = read(key) as? Set<String> ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = read(key) as? Int ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key) as? Long ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key) as? Float ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key) as? Boolean ?: defValue

    override fun contains(key: String?): Boolean = prefs.contains(encryptKey(key))

    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    private inner class Editor : SharedPreferences.Editor {
        private val editor = prefs.edit()
        private val changed = ArrayList<String?>()
        private val written = HashSet<String>()
        private var clear = false

        private fun put(key: String?, type: Int, write: DataOutputStream.() -> Unit): Editor = apply {
            val bytes = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(type); write() } }.toByteArray()
            val encryptedKey = encryptKey(key)
            editor.putString(encryptedKey, Base64.encodeToString(aead.encrypt(bytes, encryptedKey.toByteArray()), Base64.NO_WRAP))
            written.add(encryptedKey)
            changed.add(key)
        }

        private fun DataOutputStream.text(value: String) = value.toByteArray().let { writeInt(it.size); write(it) }

        override fun putString(key: String?, value: String?) = put(key, 0) { text(value ?: NULL_VALUE) }

        override fun putStringSet(key: String?, values: Set<String>?) = put(key, 1) { (values ?: setOf(NULL_VALUE)).forEach { text(it) } }

        override fun putInt(key: String?, value: Int) = put(key, 2) { writeInt(value) }

        override fun putLong(key: String?, value: Long) = put(key, 3) { writeLong(value) }

        override fun putFloat(key: String?, value: Float) = put(key, 4) { writeFloat(value) }

        override fun putBoolean(key: String?, value: Boolean) = put(key, 5) { writeByte(if (value) 1 else 0) }

        override fun remove(key: String?): Editor = apply {
            editor.remove(encryptKey(key))
            changed.add(key)
        }

        override fun clear(): Editor = apply { clear = true }

        /**
         * Here clear is never reset, so each further commit or apply made through the same editor
         * clears the file again; security-crypto's editor drops its clear request once it has
         * applied it.
         */
        private fun prepare() {
            // clearing keeps the two keysets stored in the same file and what this edit wrote
            if (clear) prefs.all.keys.filter { it !in KEYSETS && it !in written }.forEach { editor.remove(it) }
        }

        private fun notifyListeners() = changed.forEach { key -> listeners.forEach { it.onSharedPreferenceChanged(this@EncryptedPrefs, key) } }

        override fun commit(): Boolean {
            prepare()
            return editor.commit().also { notifyListeners() }
        }

        override fun apply() {
            prepare()
            editor.apply()
            notifyListeners()
        }
    }

    private companion object {
        const val NULL_VALUE = "__NULL__"
        val KEYSETS = setOf(
            "__androidx_security_crypto_encrypted_prefs_key_keyset__",
            "__androidx_security_crypto_encrypted_prefs_value_keyset__",
        )
    }
}
