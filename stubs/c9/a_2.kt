// Stands in for the Compose member of R8's merged static holder c9.a_2: T is material Modifier.pullRefresh.
// Its Datadog members H and I are not here.
package c9

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun T(modifier: Modifier, state: PullRefreshState, enabled: Boolean): Modifier = modifier.pullRefresh(state, enabled)
}
