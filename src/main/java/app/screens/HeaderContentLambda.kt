/*
 * Draws the places list's search header as a lazy-item lambda. The text field shows the query from
 * the captured state and sends every edit to the callbacks' search. The field's text therefore
 * follows the state the lambda was built with, so an edit shows up only once a lambda holding the
 * updated state draws the header again.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.places.PlacesCallbacks
import app.places.PlacesState
import se.lordatra.bstl.R

/**
 * The places list's sticky header (kind 10): the search field with the [state]'s query; each edit
 * goes to the [callbacks]' search.
 */
class HeaderContentLambda(val kind: Int, private val callbacks: PlacesCallbacks, private val state: PlacesState) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The single-line setting keeps the search on one row, and the placeholder shows while the
        // query is empty.
        OutlinedTextField(
            value = state.query,
            onValueChange = callbacks::onSearch,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(R.string.places_search_placeholder)) },
            singleLine = true,
        )
    }
}
