package widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.progress.UiHelpers
import profile.PromotedCampaign

/** The campaign carousel's items (kind 3): one card per campaign; a tap hands it to [onCampaignClick]. */
class CampaignRowContent(
    private val kind: Int,
    private val onCampaignClick: (PromotedCampaign) -> Unit,
    private val campaigns: List<PromotedCampaign>,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(campaigns) { campaign ->
            UiHelpers.PromotedCampaignCard(campaign, Modifier, { onCampaignClick(campaign) }, currentComposer, 0)
        }
    }
}

/** Hands a tapped campaign on to [onCampaignClick] (kind 4). */
class CampaignClickAdapter(private val kind: Int, private val onCampaignClick: (PromotedCampaign) -> Unit) : (PromotedCampaign) -> Unit {
    override fun invoke(campaign: PromotedCampaign) = onCampaignClick(campaign)
}
