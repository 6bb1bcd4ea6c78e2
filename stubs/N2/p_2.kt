// Stands in for coil-compose's AsyncImage as JVM-form code calls it (b = request, modifier, content scale):
// loads the request with coil's shared ImageLoader and draws the bitmap (coil-compose itself is not on the
// class path).
package N2

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.compose.runComposable
import coil.imageLoader
import coil.request.ImageRequest

object p_2 {
    @JvmStatic
    fun b(request: ImageRequest, modifier: Modifier, contentScale: ContentScale, composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer) {
            val context = LocalContext.current
            var bitmap by remember(request) { mutableStateOf<ImageBitmap?>(null) }
            LaunchedEffect(request) {
                bitmap = (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
            }
            val image = bitmap
            if (image != null) Image(image, null, modifier, contentScale = contentScale) else Box(modifier)
        }
}
