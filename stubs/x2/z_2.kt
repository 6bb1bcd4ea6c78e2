// Stands in for an R8-merged holder of Compose foundation's Modifier extensions (x2.z_2): q = navigationBarsPadding.
package x2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

object z_2 {
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
