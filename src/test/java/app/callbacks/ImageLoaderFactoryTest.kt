/*
 * Takes the image loader that Coil resolves for the application context and checks two of its
 * settings: a 100 ms crossfade, and a disk cache that keeps a response even when the server sends
 * Cache-Control no-store. The second test serves fixed PNG bytes from a JDK HttpServer on a free
 * loopback port. It loads the image on an IO coroutine and then looks the URL up in the loader's
 * disk cache.
 */
package app.callbacks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.transition.CrossfadeTransition
import com.sun.net.httpserver.HttpServer
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import se.lordatra.bstl.awaitMain
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coil takes the app's image loader from MainApplication. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderFactoryTest {
    @Test
    fun appImageLoaderCrossfadesIn100Ms() {
        val loader = Coil.imageLoader(ApplicationProvider.getApplicationContext<Context>())
        // The cast fails the test if the default transition is not a crossfade.
        assertEquals(100, (loader.defaults.transitionFactory as CrossfadeTransition.Factory).durationMillis)
    }

    @Test
    fun appImageLoaderCachesAnImageTheServerMarksNoStore() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/burger.png") { exchange ->
                val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.responseHeaders.add("Cache-Control", "no-store")
                // The length sent is the exact byte count of the body.
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/burger.png"
            val context = ApplicationProvider.getApplicationContext<Context>()
            val loader = Coil.imageLoader(context)
            var done = false
            @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) { loader.execute(ImageRequest.Builder(context).data(url).build()); done = true }
            awaitMain { done }
            // Server cache headers are ignored: the no-store image is in the disk cache all the same.
            assertNotNull(loader.diskCache!!.openSnapshot(url)?.apply { close() })
        } finally {
            // The server is stopped even when an assertion fails; 0 means it stops without
            // waiting.
            server.stop(0)
        }
    }
}
