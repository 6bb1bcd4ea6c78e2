// Stands in for Tink's FIPS-only flag (TinkFipsUtil's internal AtomicBoolean): reads the real setting.
package fips

import com.google.crypto.tink.config.TinkFips

object FipsMode {
    @JvmField
    val ONLY_FIPS = Flag()

    class Flag {
        fun get(): Boolean = TinkFips.useOnlyFips()
    }
}
