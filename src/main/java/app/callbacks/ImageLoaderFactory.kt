/*
 * Builds a Coil image loader with a 100 ms crossfade that ignores HTTP cache headers when caching.
 */
package app.callbacks

import coil.ImageLoader
import se.lordatra.bstl.MainApplication

internal class ImageLoaderFactory(private val application: MainApplication) {
    fun createImageLoader(): ImageLoader {
        return ImageLoader.Builder(application)
            .crossfade(100)
            .respectCacheHeaders(false)
            .build()
    }
}
