package app.flow2

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discard
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readFully
import io.ktor.utils.io.peek
import kotlinx.io.bytestring.ByteString

/** Reads a response body as it arrives (StreamReaderStep* are its frames). */
class StreamReader(val channel: ByteReadChannel) {
    /** Fills [dst] with what has arrived (waiting for at least one byte); -1 at the end. */
    suspend fun read(dst: ByteArray): Int = channel.readAvailable(dst)

    suspend fun readFully(dst: ByteArray) = channel.readFully(dst)

    suspend fun readNext(): Byte = channel.readByte()

    /** Drops the next bytes while they match [prefix]; returns how many were dropped. */
    suspend fun skip(prefix: ByteString): Long {
        val next = channel.peek(prefix.size)
        return if (next == prefix) channel.discard(prefix.size.toLong()) else 0L
    }

    suspend fun awaitContent(): Boolean = channel.awaitContent()

    /** Whether the next bytes are [expected], without consuming them. */
    suspend fun peek(expected: ByteString): Boolean = channel.peek(expected.size) == expected
}
