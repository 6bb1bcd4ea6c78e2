// Stands in for the constructor of androidx.compose.ui.graphics.vector.PathNode.HorizontalTo.
package j0

import androidx.compose.ui.graphics.vector.PathNode

fun k_2(x: Float): PathNode = PathNode.HorizontalTo(x)
