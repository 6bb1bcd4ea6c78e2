package app.flow2

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.FrameType
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlinx.coroutines.cancel
import java.nio.charset.Charset

/** One web-socket connection of the client (SocketSessionStep* are its frames). */
class SocketSession(val client: HttpClient) {
    var session: WebSocketSession? = null
        private set

    suspend fun connect(url: String, request: HttpRequestBuilder.() -> Unit): WebSocketSession =
        client.webSocketSession(url, request).also { session = it }

    private val open: WebSocketSession get() = checkNotNull(session) { "not connected" }

    suspend fun send(text: String) = open.send(Frame.Text(text))

    /** The next text frame, decoded with [charset]; other frames are skipped. */
    suspend fun receive(charset: Charset): String = String(receiveFrame(FrameType.TEXT).data, charset)

    suspend fun sendFrame(frame: Frame) = open.send(frame)

    /** The next frame of [type]; frames of other types are skipped. */
    suspend fun receiveFrame(type: FrameType): Frame {
        while (true) {
            val frame = open.incoming.receive()
            if (frame.frameType == type) return frame
        }
    }

    suspend fun close(reason: CloseReason) = open.close(reason)

    /** Closes with [reason]; with [cancel] the session's coroutines are cancelled too. */
    suspend fun shutdown(reason: CloseReason, cancel: Boolean) {
        val current = session ?: return
        session = null
        current.close(reason)
        if (cancel) current.cancel()
    }
}
