package app.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The span of the only ongoing order's cell ([kind] 13): the whole line, so a single order shows as a full-width card. */
class SingleOrderSpanLambda(val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
