// Stands in for the R8-renamed androidx.compose.foundation.shape.RoundedCornerShape: called as a constructor
// with four corner sizes; b is CornerBasedShape.copy in its $default shape with the bottom-end argument
// pruned by R8 (mask bit set = corner kept).
package E

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

object d {
    operator fun invoke(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    @JvmStatic
    fun b(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomStart: CornerSize, mask: Int): CornerBasedShape =
        shape.copy(
            topStart = if (mask and 1 != 0 || topStart == null) shape.topStart else topStart,
            topEnd = if (mask and 2 != 0 || topEnd == null) shape.topEnd else topEnd,
            bottomStart = bottomStart,
        )
}
