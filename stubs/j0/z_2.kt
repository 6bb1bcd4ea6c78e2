// Stands in for the constructor of androidx.compose.ui.graphics.vector.PathNode.VerticalTo.
package j0

import androidx.compose.ui.graphics.vector.PathNode

fun z_2(y: Float): PathNode = PathNode.VerticalTo(y)
