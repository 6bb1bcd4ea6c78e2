/*
 * Draws the body of the start page's bottom sheet from the selected campaign in the view model
 * state. The close button launches LoadStartPageEffect on the sheet state and clears the
 * visibility flag only after that job has finished.
 */
package startpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The start page's sheet: for [SheetContentType.PROMOTED_CAMPAIGN] the selected campaign. Closing
 * hides the sheet, then clears [sheetVisible].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StartPageSheetContent(
    state: State,
    scope: CoroutineScope,
    sheetState: SheetState,
    sheetVisible: MutableState<Boolean>,
    viewModel: StartPageViewModel,
    contentType: MutableState<SheetContentType>,
) {
    val campaign = state.sheetPromotedCampaign
    // Nothing is drawn for any other content type, or while no campaign is selected.
    if (contentType.value == SheetContentType.PROMOTED_CAMPAIGN && campaign != null) {
        Column(Modifier.padding(16.dp)) {
            Text(campaign.title)
            Text(campaign.name)
            // The extra line appears only when the campaign has one.
            campaign.extra?.let { Text(it) }
            // invokeOnCompletion also runs when the job fails or is cancelled, so the flag is
            // cleared in every case.
            TextButton(onClick = { scope.launch(block = LoadStartPageEffect(sheetState)).invokeOnCompletion { sheetVisible.value = false } }) {
                // Labelled with the platform's own OK string, so it needs no app resource.
                Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
            }
        }
    }
}
