package cache

/** An in-memory cache shared through the DI container. */
class MemoryCache {
    val entries = HashMap<String, Any?>()
}
