/*
 * On install, registers a JCA provider under the AndroidKeyStore name whose KeyStore and AES
 * KeyGenerator share the object's keys map. A key generated for an alias can therefore later be
 * loaded from the keystore by that alias. install clears the map and replaces any earlier
 * registration, and uninstall removes the provider so lookups by that name fail. Tests read keys
 * directly to see which aliases were created.
 */
package app.koin.definitions

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no AndroidKeyStore: this JCA provider of that name keeps secret keys in memory. The keystore's AES
 * key generator takes a KeyGenParameterSpec and stores the key under its alias, as the platform's does.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every Store and AesGenerator instance, and kept after uninstall until the next
     * install clears it.
     */
    val keys = HashMap<String, Key>()

    fun install() {
        keys.clear()
        // Security.addProvider ignores a provider whose name is already installed, so the old one
        // is removed first.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, 1.0, "in-memory AndroidKeyStore for tests") {
            init {
                // JCA creates these classes by name through their no-argument constructors.
                put("KeyStore.$NAME", Store::class.java.name)
                // This makes KeyGenerator.getInstance("AES", "AndroidKeyStore") reach
                // AesGenerator.
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    fun uninstall() = Security.removeProvider(NAME)

    private const val NAME = "AndroidKeyStore"

    /**
     * Holds only secret keys. Certificate queries give null or false, and load and store do
     * nothing, so loading with a null stream succeeds.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Raw-byte key entries and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /**
     * Only the spec-based init is accepted, because the alias and the key size both come from the
     * KeyGenParameterSpec.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A spec of any other type throws ClassCastException here, and generateKey without a
            // prior init fails on the null spec.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            val spec = spec!!
            // The key comes from the JDK's SunJCE AES generator at the spec's size; storing it
            // under keystoreAlias is what makes Store able to return it.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
