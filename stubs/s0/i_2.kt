// Stands in for the R8 name of androidx.compose.ui.layout.ContentScale.Companion: a = Crop.
package s0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
