// Stands in for the Compose member of R8's merged static holder g9.q_2: z is material rememberPullRefreshState
// called in its JVM form (dp as Float, explicit composer, $default mask). Its Datadog member q is not here.
package g9

import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.compose.runComposable

object q_2 {
    @JvmStatic
    fun z(
        refreshing: Boolean, onRefresh: () -> Unit, refreshThreshold: Float, refreshingOffset: Float,
        composer: Composer?, changed: Int, default: Int,
    ): PullRefreshState {
        var state: PullRefreshState? = null
        runComposable(composer) {
            state = rememberPullRefreshState(
                refreshing, onRefresh,
                if (default and 4 != 0) PullRefreshDefaults.RefreshThreshold else Dp(refreshThreshold),
                if (default and 8 != 0) PullRefreshDefaults.RefreshingOffset else Dp(refreshingOffset),
            )
        }
        return state!!
    }
}
