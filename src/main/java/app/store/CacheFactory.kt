package app.store

/** Kind 0 creates a [CacheState] with an empty map, other kinds return null. */
class CacheFactory(
    private val kind: Int
) : () -> CacheState? {

    companion object {
        @JvmField
        val CREATE_MAP = CacheFactory(0)
        @JvmField
        val CREATE_NULL = CacheFactory(1)
    }

    override fun invoke(): CacheState? = when (kind) {
        // Each call makes a fresh mutable map, not shared between returned states.
        0 -> CacheState(mutableMapOf())
        else -> null
    }
}
