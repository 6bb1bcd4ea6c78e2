package app.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.orders.ErrorStatus
import app.places.PlacesEmptyState
import app.places.PlacesState
import se.lordatra.bstl.R

/**
 * A status cell of a lazy list or grid (the item scope is not used): [kind] 2 shows the orders'
 * [ErrorStatus] text, 4 the places list's empty state (no places, or none matching the search).
 */
class StatusContentLambda(val captured: Any?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        val text = when (kind) {
            2 -> (captured as ErrorStatus).value
            else -> when ((captured as PlacesState).emptyState) {
                PlacesEmptyState.NoResults -> stringResource(R.string.places_empty_no_results)
                PlacesEmptyState.BadSearch -> stringResource(R.string.places_empty_bad_search)
                null -> ""
            }
        }
        if (text.isNotEmpty()) Text(text, Modifier.fillMaxWidth().padding(16.dp))
    }
}
