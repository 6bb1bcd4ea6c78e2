package campaignui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import campaigns.PromotedCampaign

object CampaignComposables {
    /** A promoted campaign's card (compiled form): its title and name; a tap opens it. */
    fun PromotedCampaignCard(campaign: PromotedCampaign, modifier: Modifier, onClick: () -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            Column(modifier.clickable(onClick = onClick).padding(8.dp)) { Text(campaign.title); Text(campaign.name) }
        }
}
