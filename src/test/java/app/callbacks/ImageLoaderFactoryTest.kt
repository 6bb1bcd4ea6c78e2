package app.callbacks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.transition.CrossfadeTransition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: Coil takes the app's image loader from MainApplication. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderFactoryTest {
    @Test
    fun appImageLoaderCrossfadesIn100Ms() {
        val loader = Coil.imageLoader(ApplicationProvider.getApplicationContext<Context>())
        assertEquals(100, (loader.defaults.transitionFactory as CrossfadeTransition.Factory).durationMillis)
    }
}
