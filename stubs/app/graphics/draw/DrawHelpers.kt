// Stands in for R8's outline (renamed) of DrawScope.drawPath(path, brush) with the other arguments left at their defaults.
package app.graphics.draw

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawHelpers {
    @JvmStatic
    fun drawShape(scope: DrawScope, path: Path, brush: Brush) = scope.drawPath(path, brush)
}
