package app.store

/** Kind 0 wraps a map in a [CacheState], other kinds return the value unchanged. */
class CacheMapWrapper(
    private val kind: Int
) : (Any?) -> Any? {
    companion object {
        @JvmField
        val WRAP_MAP = CacheMapWrapper(0)
        @JvmField
        val IDENTITY = CacheMapWrapper(1)
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        // A null or non-map value throws here.
        0 -> CacheState(value as Map<Any?, Any?>)
        else -> value
    }
}
