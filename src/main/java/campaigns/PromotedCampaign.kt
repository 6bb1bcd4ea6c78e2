package campaigns

/** A promoted campaign of the start page. */
typealias PromotedCampaign = startpage.PromotedCampaign
