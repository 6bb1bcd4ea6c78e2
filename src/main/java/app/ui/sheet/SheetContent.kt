/*
 * Wraps a lazy list of rows in pull-to-refresh. The Box reads the list's overscroll to drive a
 * shared refresh state, and the indicator shows whenever the caller says a refresh is running.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.composableAs
import app.compose.runComposable

/** A refreshable list of rows. */
object SheetContent {
    /**
     * The rows (explicit composer): [itemContent] composes each of [items]; pulling down calls [onRefresh] while
     * [isRefreshing] shows the indicator; [topPadding] and [bottomPadding] (dp) pad the list.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun Layout(
        items: List<*>, onRefresh: () -> Unit, modifier: Modifier, isRefreshing: Boolean, topPadding: Float,
        bottomPadding: Float, itemContent: Any, composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        // isRefreshing comes from the caller; this state only tracks the pull and calls onRefresh
        // when the pull is released past its threshold.
        val refresh = rememberPullRefreshState(isRefreshing, onRefresh)
        val row = composableAs<@Composable (Any?) -> Unit>(itemContent)
        Box(modifier.pullRefresh(refresh)) {
            // The padding sits inside the scroll area, so bottomPadding 80f, for example, leaves
            // 80 dp below the last row once the list is scrolled to the end.
            LazyColumn(contentPadding = PaddingValues(top = topPadding.dp, bottom = bottomPadding.dp)) {
                items(items) { row(it) }
            }
            // The indicator is placed after the list in the Box, so it draws over the rows.
            PullRefreshIndicator(isRefreshing, refresh, Modifier.align(Alignment.TopCenter))
        }
    }
}
