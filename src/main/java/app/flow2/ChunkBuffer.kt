package app.flow2

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

/** A fixed buffer refilled from a body channel (ChunkBufferStep is its frame). */
class ChunkBuffer(size: Int) {
    val bytes = ByteArray(size)
    var length = 0
        private set

    /** Replaces the contents with the next bytes of [source]; false at its end. */
    suspend fun fill(source: ByteReadChannel): Boolean {
        val read = source.readAvailable(bytes)
        length = maxOf(read, 0)
        return read >= 0
    }
}
