// Stands in for okhttp's R8-renamed HTTP/2 internals: V9.p_2 = okhttp3.internal.http2.Http2Connection
// (a = close(connectionCode, streamCode, cause) with ErrorCode unboxed to ordinal+1), V9.t_2 = Http2Reader
// (b = readConnectionPreface, a = nextFrame); each member hands on to the real okhttp class.
package V9

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import java.io.Closeable
import java.io.IOException

class p_2(val connection: Http2Connection) {
    /** close$okhttp is internal to okhttp's module, so it is reached by its JVM name. */
    fun a(connectionCode: Int, streamCode: Int, cause: IOException?) {
        Http2Connection::class.java
            .getMethod("close\$okhttp", ErrorCode::class.java, ErrorCode::class.java, IOException::class.java)
            .invoke(connection, ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause)
    }
}

class t_2(val reader: Http2Reader) : Closeable {
    @Throws(IOException::class)
    fun b(handler: Any) = reader.readConnectionPreface(handler as Http2Reader.Handler)

    @Throws(IOException::class)
    fun a(requireSettings: Boolean, handler: Any): Boolean = reader.nextFrame(requireSettings, handler as Http2Reader.Handler)

    override fun close() = reader.close()
}
