// Stands in for the R8-renamed androidx.compose.material.pullrefresh.PullRefreshIndicatorKt: a is
// PullRefreshIndicator called in its JVM form (explicit composer; R8 fixed the $default mask to the two
// colors and scale left at their defaults).
package J

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

object h {
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    fun a(
        refreshing: Boolean, state: PullRefreshState, modifier: Modifier?, backgroundColor: Long, contentColor: Long,
        scale: Boolean, composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        fun given(bit: Int) = 0x38 and (1 shl bit) == 0
        val background = if (given(3)) Color(backgroundColor.toULong()) else MaterialTheme.colors.surface
        PullRefreshIndicator(
            refreshing, state,
            if (given(2) && modifier != null) modifier else Modifier,
            background,
            if (given(4)) Color(contentColor.toULong()) else contentColorFor(background),
            if (given(5)) scale else false,
        )
    }
}
