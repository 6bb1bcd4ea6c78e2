// Stands in for the R8-renamed androidx.compose.material3.ProgressIndicatorKt: a is the indeterminate
// CircularProgressIndicator called in its JVM form (colors packed as Long, stroke cap unboxed, explicit
// composer, $default mask).
package L

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import app.compose.runComposable

object b2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        CircularProgressIndicator(
            if (given(0) && modifier != null) modifier else Modifier,
            if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
            if (given(2)) Dp(strokeWidth) else ProgressIndicatorDefaults.CircularStrokeWidth,
            if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            if (given(4)) StrokeCap(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
        )
    }
}
