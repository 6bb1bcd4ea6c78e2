package startpage

import campaign.SheetPromotedCampaign
import model.SavedDeliveryState

/**
 * Screen state. The view model starts it with isLoading true, nothing loaded and no campaigns.
 */
data class State(
  val isLoading: Boolean,
  val error: String?,
  val startPage: StartPage?,
  val user: SavedDeliveryState?,
  val isLoyaltyEnabled: Boolean,
  val showIdEnabled: Boolean,
  val isRefreshing: Boolean,
  val promotedCampaigns: List<PromotedCampaign>,
  val sheetPromotedCampaign: SheetPromotedCampaign?
) {
  /** Shows [promotedCampaign] in the sheet. */
  fun copy(promotedCampaign: SheetPromotedCampaign?, unused: Unit = Unit) = copy(sheetPromotedCampaign = promotedCampaign)

  /** Sets (or with null clears) the load error. */
  fun copy(loadError: String?, unused: Unit = Unit) = copy(error = loadError)
}

/** The start page's state under the name the start page's restart lambda uses. */
typealias StartPageState = State
