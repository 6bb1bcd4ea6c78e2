package campaignui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.ImageMap
import app.ui.progress.UiHelpers
import campaigns.PromotedCampaign

object CampaignComposables {
    /** A promoted campaign's card: the app's campaign card (its square image and title); a tap opens it. */
    fun PromotedCampaignCard(campaign: PromotedCampaign, modifier: Modifier, onClick: () -> Unit, composer: Composer?, changed: Int) =
        UiHelpers.PromotedCampaignCard(
            profile.PromotedCampaign(campaign.id, campaign.title, campaign.name, ImageMap(campaign.image.ONE_BY_ONE, campaign.image.SIXTEEN_BY_NINE)),
            modifier, onClick, composer, changed,
        )
}
