/*
 * Renders a place's eat-here option from a ScreenState as a padded column: a spinner while
 * loading, an error text with a retry button when loading failed or no option is present,
 * otherwise the option's name above one radio row per root option. DeliveryScreen runs
 * DeliveryContent through runComposable with the given composer and does not read the changed
 * flags. This screen keeps no selection of its own. Each radio shows the row's own isSelected
 * value, and a tap only reports the row through onRootOptionSelect.
 */
package app.delivery.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.runComposable
import app.placedetails.ScreenState
import app.ui.rows.SelectionRow

/**
 * The eat-here choice of a place (explicit composer and changed flags): a spinner
 * while loading, the error with a retry that calls [onRefresh], else the option's root rows, one
 * selected at a time; tapping a row hands it to [onRootOptionSelect].
 */
fun DeliveryScreen(
    state: ScreenState,
    onRootOptionSelect: (SelectionRow) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) { DeliveryContent(state, onRootOptionSelect, onRefresh, modifier ?: Modifier) }

@Composable
private fun DeliveryContent(state: ScreenState, onRootOptionSelect: (SelectionRow) -> Unit, onRefresh: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Read into a local before the when, so the null check in the error branch smart-casts it
        // to non-null in the else branch.
        val option = state.eatHereOption
        // The branches are tried in order, so a loading state shows only the spinner even when an
        // error or a missing option is also present.
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            // A missing option counts as a failure even without an error message, so the user can
            // still retry.
            state.error != null || option == null -> {
                // Falls back to the generic message when only the option is missing.
                Text(state.error ?: stringResource(R.string.error_generic_message))
                Button(onClick = onRefresh) { Text(stringResource(R.string.generic_try_again)) }
            }
            else -> {
                Text(option.name, style = MaterialTheme.typography.titleMedium)
                option.rootOptions.forEach { root ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onRootOptionSelect(root.row) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio's own click calls the same callback as the row's click, so
                        // tapping either one reports the same row.
                        RadioButton(selected = root.row.isSelected.value, onClick = { onRootOptionSelect(root.row) })
                        Text(root.row.title)
                    }
                }
            }
        }
    }
}
