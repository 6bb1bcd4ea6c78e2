/*
 * Lays out the start page in a vertically scrolling column with 16dp padding. Each part of the
 * start page data is optional, and the image, title, subtitle and user name show only when
 * present. Campaign taps all go through one PromotedCampaignClickHandler, built from the view
 * model and the two sheet callbacks.
 */
package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import androidx.compose.ui.unit.dp
import campaignui.CampaignComposables
import se.lordatra.bstl.R
import startpage.PromotedCampaignClickHandler
import startpage.SheetContentType
import startpage.StartPageViewModel
import startpage.State

/**
 * The start page: its image (through the app's image loader), title and subtitle, the signed-in user's name, the
 * promoted campaigns' cards (a tap opens the campaign's sheet) and the order button ([navigator]); the user's name
 * opens [appState].
 */
@Composable
fun StartPageBody(
    state: State,
    onShowBottomSheet: () -> Unit,
    viewModel: StartPageViewModel,
    navigator: () -> Unit,
    appState: () -> Unit,
    modifier: Modifier,
    onSheetContentChange: (SheetContentType) -> Unit,
) {
    // Rebuilt on every recomposition; each card calls it with its campaign's id.
    val onCampaignClick = PromotedCampaignClickHandler(viewModel, onSheetContentChange, onShowBottomSheet)
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Prefers the 16:9 image and falls back to the square one, which is still cropped into the
        // 16:9 box.
        state.startPage?.image?.let { AsyncImage(it.SIXTEEN_BY_NINE ?: it.ONE_BY_ONE, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop) }
        state.startPage?.title?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
        state.startPage?.subtitle?.let { Text(it) }
        // The name is tappable only when showIdEnabled is set; otherwise it is plain text.
        state.user?.let { Text(it.user.name, Modifier.clickable(enabled = state.showIdEnabled, onClick = appState)) }
        if (state.promotedCampaigns.isNotEmpty()) Text(stringResource(R.string.campaigns_title), style = MaterialTheme.typography.titleMedium)
        // The row is composed even with no campaigns and then holds nothing; only the heading
        // above depends on the list.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp), Arrangement.spacedBy(8.dp)) {
            state.promotedCampaigns.forEach { campaign ->
                CampaignComposables.PromotedCampaignCard(campaign, Modifier, { onCampaignClick(campaign.id) }, currentComposer, 0)
            }
        }
        // Stays visible even when no start page data has loaded.
        Button(onClick = navigator) { Text(stringResource(R.string.checkout_cart_order_now)) }
    }
}
