package startpage

import campaign.SheetPromotedCampaign
import com.lordatra.bstl.core.dto.image.ImageMapDto

/** The start page as the screen shows it: the hero image, its texts, and the promoted campaigns. */
data class StartPage(val image: ImageMapDto?, val title: String?, val subtitle: String?, val promotedCampaigns: List<PromotedCampaign>)

/** A promoted campaign card on the start page; [image] holds its picture in each format. */
data class PromotedCampaign(val id: String, val title: String, val name: String, val extra: String?, val image: ImageMapDto)

/** What the start page's bottom sheet shows. */
enum class SheetContentType { PROMOTED_CAMPAIGN }

/** What the start page's content calls back on (the start page view model). */
interface StartPageCallbacks

/** Builds what the start page's sheet shows. */
class Resources {
    /** The campaign for the sheet, with its large 16:9 image (the square one when it has none). */
    fun sheetPromotedCampaign(campaign: PromotedCampaign): SheetPromotedCampaign = campaign.run {
        SheetPromotedCampaign(id, title, name, extra, image.SIXTEEN_BY_NINE ?: image.ONE_BY_ONE)
    }
}
