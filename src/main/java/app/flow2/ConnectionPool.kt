package app.flow2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps released connections to reuse by key (ConnectionPoolStep* are its frames). */
class ConnectionPool<K, C>(private val open: suspend (K) -> C, private val close: suspend (C) -> Unit, private val keyOf: (C) -> K) {
    private val mutex = Mutex()
    private val idle = ArrayList<C>()

    /** An idle connection for [key], else a new one. */
    suspend fun acquire(key: K): C {
        val reused = mutex.withLock { idle.firstOrNull { keyOf(it) == key }?.also { idle.remove(it) } }
        return reused ?: open(key)
    }

    suspend fun release(connection: C) = mutex.withLock { idle.add(connection) }

    /** Closes every idle connection; returns how many. */
    suspend fun evictIdle(): Int {
        val evicted = mutex.withLock { idle.toList().also { idle.clear() } }
        evicted.forEach { close(it) }
        return evicted.size
    }
}
