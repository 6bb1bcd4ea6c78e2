package util

object Helpers {
    /** Spreads a key's hash over all bits (murmur3 mixing), so hash tables indexed by the low bits fill evenly. */
    @JvmStatic
    fun smearedHash(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)
}
