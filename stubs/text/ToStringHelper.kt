// Stands in for kotlin's Intrinsics.stringPlus as R8 renamed it.
package text

object ToStringHelper {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
