package app.campaign

/** The promoted campaign the start page's sheet shows. */
typealias PromotedCampaign = campaign.SheetPromotedCampaign
