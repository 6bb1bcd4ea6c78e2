package app.flow2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Loads each key once and keeps the value (CacheLoaderStepA is its frame). */
class CacheLoader<K, V>(private val loader: suspend (K) -> V) {
    private val mutex = Mutex()
    private val values = HashMap<K, V>()

    suspend fun load(key: K): V = mutex.withLock { values[key] ?: loader(key).also { values[key] = it } }
}
