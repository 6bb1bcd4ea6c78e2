package startpage

/** The campaign picked on the start page. */
typealias StartPageSelection = PromotedCampaign

/** Shows ([visible] true) or hides the start page's sheet. */
data class SheetVisibilityEvent(val visible: Boolean)
