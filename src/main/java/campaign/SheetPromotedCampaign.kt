package campaign

/** A promoted campaign as the start page's sheet shows it, with its large image. */
data class SheetPromotedCampaign(val id: String, val title: String, val name: String, val extra: String?, val imageUrl: String?) {
    /** The start page selection's form: a placeholder image (unused while null) follows the URL. */
    constructor(id: String, title: String, name: String, extra: String?, imageUrl: String?, placeholder: Int?) : this(id, title, name, extra, imageUrl)
}

