/*
 * Builds lazy-list bodies as deferred lambdas. Each builder captures its list and click callback,
 * then adds one row per element when a lazy list runs the lambda in its scope. The tip helper
 * turns a chosen index into its TipOption, so the index must lie within tipOptions.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.pages.ui.PageItemContent
import ui.components.ComposeHelpers

/**
 * This is a receiver lambda, so a builder's result can be passed straight to a lazy list as its
 * content.
 */
typealias ListContentScope = LazyListScope.() -> Unit

/**
 * Each row gets its own menu, the whole menus list and the same onMenuClick.
 */
fun buildMenuListContent(
    menus: List<Item>,
    onMenuClick: (Item) -> Unit
): ListContentScope = {
    items(menus) { menu ->
        PageItemContent(
            page = menu,
            items = menus,
            nav = onMenuClick
        )
    }
}

/**
 * items(items) still resolves to the list extension, because a List parameter cannot be invoked.
 */
fun buildNewsListContent(
    items: List<Item>,
    onClick: (Item) -> Unit
): ListContentScope = {
    items(items) { item ->
        PageItemContent(
            page = item,
            items = items,
            nav = onClick
        )
    }
}

/**
 * Each campaign row gets only its own campaign, not the whole list.
 */
fun buildCampaignListContent(
    campaigns: List<Item>,
    onCampaignClick: (Item) -> Unit
): ListContentScope = {
    items(campaigns) { campaign ->
        ComposeHelpers.campaignItem(
            campaign = campaign,
            onCampaignClick = onCampaignClick
        )
    }
}

// Maps the index of the chosen tip to its option.
fun buildTipSelectionHandler(
    tipOptions: List<TipOption>,
    onTipSelection: (TipOption) -> Unit
): (Int) -> Unit = { index ->
    onTipSelection(tipOptions[index])
}
