// Stands in for the Datadog SDK's byte-to-hex formatter (the Datadog Android SDK can't be had): two lowercase hex
// digits per byte.
package hashing

import java.util.Locale

class HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = String.format(Locale.US, "%02x", b)

    companion object {
        @JvmField
        val INSTANCE = HexByteFormatter()
    }
}
