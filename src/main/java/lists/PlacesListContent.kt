/*
 * Adds one clickable row to a lazy list for each place in the state. It is invoked with the list's
 * scope, and a tap reports the place together with its position.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import places.PlacesState
import places.PlacesViewModel

/** The places list's rows (kind 11): one per place; a tap hands the place and its index to [onPlaceClick]. */
class PlacesListContent(
    private val state: PlacesState,
    private val viewModel: PlacesViewModel,
    private val onPlaceClick: (Any?, Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The scope arrives untyped and is cast to LazyListScope. A null places list yields no rows
     * instead of failing, and the index is the place's position in that list.
     */
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).itemsIndexed(state.places.orEmpty()) { index, place ->
            Column(Modifier.fillMaxWidth().clickable { onPlaceClick(place, index) }.padding(16.dp)) {
                Text(place.name)
                // The address line is drawn only when the place has one, so rows without an
                // address are one line shorter.
                place.address?.let { Text(it) }
            }
        }
    }
}
