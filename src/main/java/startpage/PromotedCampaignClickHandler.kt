/*
 * Returns a handler that, for a campaign id, selects the campaign, switches the sheet to
 * promoted-campaign content, then shows the sheet.
 */
package startpage

internal fun PromotedCampaignClickHandler(
   callbacks: StartPageViewModel,
   onSheetContentChange: (SheetContentType) -> Unit,
   onShowBottomSheet: () -> Unit
): (String) -> Unit = {
   callbacks.selectPromotedCampaign(it)
   onSheetContentChange(SheetContentType.PROMOTED_CAMPAIGN)
   onShowBottomSheet()
}
