package app.flow2

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writeString

/** Writes a request body (StreamWriterStep* are its frames). */
class StreamWriter(val channel: ByteWriteChannel) {
    suspend fun write(text: String) = channel.writeString(text)

    suspend fun writeFully(src: ByteArray) = channel.writeFully(src)

    suspend fun flush() = channel.flush()
}
