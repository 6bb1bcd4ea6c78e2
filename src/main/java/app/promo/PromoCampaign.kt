package app.promo

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.progress.UiHelpers

/** A promoted campaign as the start page and profile show it. */
typealias PromoCampaign = profile.PromotedCampaign

/** Draws a promoted campaign's card. */
object PromoCampaignRenderer {
    /** Compiled form: the campaign's card (UiHelpers.PromotedCampaignCard); a tap calls [onClick]. */
    fun render(campaign: PromoCampaign, onClick: Function0<*>, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        UiHelpers.PromotedCampaignCard(campaign, modifier ?: Modifier, { onClick() }, composer, changed and 0x7e)
}
