// Stands in for an R8-merged holder: k = Modifier.clip; a = the maps CameraUpdateFactory delegate, set once the
// maps renderer is initialised.
package y2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object r_2 {
    @JvmField var a: Any? = null

    @JvmStatic fun k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
