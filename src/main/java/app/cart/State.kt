package app.cart

import app.checkout.BannerType
import app.ui.dialog.Dialog

/**
 * Null sections or articles differ from empty lists; loading, error and dialog are independent
 * fields.
 */
data class State(
    val loading: Boolean,
    val error: String?,
    val dialog: Dialog?,
    val isRefreshing: Boolean,
    val placeName: String,
    val sections: List<Section>?,
    val information: String?,
    val bannerType: BannerType?,
    val articles: List<Article>?,
    val proceedButtonText: String?,
    val cartArticleCount: Int,
    val scrollToTop: Boolean,
    /** Whether the eat-here sheet may show; FlagStateUpdater closes it while busy. */
    val isEatHereSheetOpen: Boolean = true
)
