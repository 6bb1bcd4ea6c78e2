// Stands in for Tink's DeterministicAeadConfig (its static state, touched to run its registration) and its
// package-private DeterministicAeadWrapper instance, as the inlined registration reaches them.
package daead

import com.google.crypto.tink.daead.DeterministicAeadConfig

object DaeadConfig {
    @JvmField
    val VERSION: String = DeterministicAeadConfig.AES_SIV_TYPE_URL
}

class DaeadWrapper private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DaeadWrapper()
    }
}
