// Stands in for the R8-renamed androidx.compose.ui.graphics.Shadow companion: d_2 is Shadow.None.
package f0

import androidx.compose.ui.graphics.Shadow

object J_2 {
    @JvmField
    val d_2: Shadow = Shadow.None
}
