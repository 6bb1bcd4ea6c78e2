// Stands in for okhttp's R8-renamed okhttp3.internal.Util statics: d = closeQuietly.
package P9

import okhttp3.internal.closeQuietly
import java.io.Closeable

object b_2 {
    @JvmStatic
    fun d(closeable: Closeable) = closeable.closeQuietly()
}
