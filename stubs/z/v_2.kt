// Stands in for the R8-renamed androidx.compose.foundation.lazy.LazyListStateKt: a is rememberLazyListState
// called in its JVM form (explicit composer, $default mask; the scroll offset argument was pruned).
package z

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.compose.runComposable

object v_2 {
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, composer: Composer?, default: Int): LazyListState {
        var state: LazyListState? = null
        runComposable(composer) { state = rememberLazyListState(if (default and 1 != 0) 0 else firstVisibleItemIndex) }
        return state!!
    }
}
