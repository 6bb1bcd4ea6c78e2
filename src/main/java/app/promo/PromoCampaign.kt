package app.promo

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.ScreenContentLambda2
import app.ui.progress.UiHelpers

/** A promoted campaign as the start page and profile show it. */
typealias PromoCampaign = profile.PromotedCampaign

/** Draws a promoted campaign's card. */
object PromoCampaignRenderer {
    /** Compiled form: the campaign's card (UiHelpers.PromotedCampaignCard); a tap calls [onClick]. */
    fun render(campaign: PromoCampaign, onClick: Function0<*>, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val group = composer!!.startRestartGroup(0x5c2e000b)
        UiHelpers.PromotedCampaignCard(campaign, modifier ?: Modifier, { onClick() }, group, changed and 0x7e)
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(ScreenContentLambda2(this, campaign, onClick, modifier, changed, defaults, 11) as (Composer, Int) -> Unit)
    }
}
