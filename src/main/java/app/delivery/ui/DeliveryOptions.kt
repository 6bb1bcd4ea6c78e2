/*
 * Lists the delivery methods the place supports as tappable text rows, with pull-to-refresh. The
 * place details' type and label pairs are matched by name to DeliveryMethod entries, and each
 * matched method becomes a row that reports it through onOptionClick. The refresh state and the
 * indicator both follow state.isRefreshing, and pulling the list calls onRefresh.
 */
package app.delivery.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.placedetails.ScreenState
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod

/** The place's delivery options. */
object DeliveryOptions {
    /**
     * The delivery methods the place supports (explicit composer), one row each (a click to [onOptionClick]), with
     * pull-to-refresh ([onRefresh]) following the state's refreshing flag.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun OptionList(state: ScreenState, onOptionClick: (DeliveryMethod) -> Unit, onRefresh: () -> Unit, modifier: Modifier,
                   composer: Composer?, changed: Int) = runComposable(composer) {
        val refresh = rememberPullRefreshState(state.isRefreshing, onRefresh)
        // Null place details give an empty list. Matching uses the exact enum name, and unmatched
        // types are dropped: for the pairs (A, x) and (Z, y), where only A is an entry, the result
        // is one row labelled x.
        val options = state.placeDetails?.supportedDeliveryOptionTypes.orEmpty().mapNotNull { (type, label) ->
            DeliveryMethod.entries.firstOrNull { it.name == type }?.let { it to label }
        }
        Box(modifier.pullRefresh(refresh)) {
            LazyColumn(Modifier.fillMaxWidth()) {
                // Each row is the pair's method and label; the label is shown, and the method is
                // passed on when the row is clicked.
                items(options) { (method, label) ->
                    Text(label, Modifier.fillMaxWidth().clickable { onOptionClick(method) }.padding(16.dp))
                }
            }
            // Drawn after the list inside the Box, so it sits above the list at the top centre.
            PullRefreshIndicator(state.isRefreshing, refresh, Modifier.align(Alignment.TopCenter))
        }
    }
}
