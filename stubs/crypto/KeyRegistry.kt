// Stands in for Tink's Registry as the inlined DeterministicAeadConfig.register() calls it (R8 replaced the
// package-private wrapper and key manager by the objects below): registers the real deterministic-AEAD wrapper and
// AES-SIV key manager of tink-android.
package crypto

import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.daead.DeterministicAeadWrapper
import daead.DaeadWrapper
import keymanagers.DaeadKeyManager

object KeyRegistry {
    @JvmStatic
    fun registerWrapper(wrapper: DaeadWrapper) {
        DeterministicAeadWrapper.register()
    }

    @JvmStatic
    fun registerKeyManager(manager: DaeadKeyManager, newKeyAllowed: Boolean) {
        AesSivKeyManager.register(newKeyAllowed)
    }
}
