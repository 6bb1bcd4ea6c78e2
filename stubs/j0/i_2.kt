// Stands in for the R8-renamed androidx.compose.ui.graphics.vector.PathNode.Close: c is the instance.
package j0

import androidx.compose.ui.graphics.vector.PathNode

object i_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}
