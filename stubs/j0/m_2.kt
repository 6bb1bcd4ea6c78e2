// Stands in for the constructor of androidx.compose.ui.graphics.vector.PathNode.MoveTo.
package j0

import androidx.compose.ui.graphics.vector.PathNode

fun m_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)
