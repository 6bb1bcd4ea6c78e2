package campaign

/** A promoted campaign as the start page's sheet shows it, with its large image. */
data class SheetPromotedCampaign(val id: String, val title: String, val name: String, val extra: String?, val imageUrl: String?)
