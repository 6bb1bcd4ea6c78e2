package se.lordatra.bstl

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory as CoilImageLoaderFactory
import app.callbacks.ImageLoaderFactory

class MainApplication : Application(), CoilImageLoaderFactory {
    /** Coil asks the application for the app's image loader. */
    override fun newImageLoader(): ImageLoader = ImageLoaderFactory(this).createImageLoader()
}
